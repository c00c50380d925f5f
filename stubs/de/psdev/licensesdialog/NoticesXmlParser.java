// Stand-in for LicensesDialog's NoticesXmlParser: reads <notices><notice><name/><url/><copyright/><license/>.
package de.psdev.licensesdialog;

import de.psdev.licensesdialog.model.Notices;

import org.xmlpull.v1.XmlPullParser;

public final class NoticesXmlParser {
    /** The parser stands on the root <notices> tag. */
    public static Notices parse(XmlPullParser parser) throws Exception {
        Notices notices = new Notices();
        Notices.Notice notice = null;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) continue;
            switch (parser.getName()) {
                case "notice": notice = new Notices.Notice(); notices.notices.add(notice); break;
                case "name": notice.name = parser.nextText().trim(); break;
                case "url": notice.url = parser.nextText().trim(); break;
                case "copyright": notice.copyright = parser.nextText().trim(); break;
                // The text is kept as given; the real parser resolves it to a named license.
                case "license": notice.license = parser.nextText().trim(); break;
            }
        }
        return notices;
    }
}
