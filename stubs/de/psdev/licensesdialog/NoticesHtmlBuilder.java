// Stand-in for LicensesDialog's NoticesHtmlBuilder: renders the notices as one HTML page in the given CSS.
package de.psdev.licensesdialog;

import android.content.Context;
import android.text.TextUtils;

import de.psdev.licensesdialog.model.Notices;

public final class NoticesHtmlBuilder {
    public boolean showFullNoticeLink;
    public Notices notices;
    public String style;

    /**
     * The context is ignored in this stub, unlike the library's builder, which keeps it to load
     * each license's text.
     */
    public NoticesHtmlBuilder(Context context) {
    }

    public String build() {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><style type=\"text/css\">")
                .append(style).append("</style></head><body>");
        for (Notices.Notice n : notices.notices) {
            html.append("<ul><li>").append(TextUtils.htmlEncode(n.name));
            if (n.url != null) {
                html.append(" (<a href=\"").append(n.url).append("\" target=\"_blank\">")
                        .append(TextUtils.htmlEncode(n.url)).append("</a>)");
            }
            html.append("</li></ul><pre>");
            if (n.copyright != null) html.append(TextUtils.htmlEncode(n.copyright)).append("<br/><br/>");
            html.append(TextUtils.htmlEncode(n.license));
            if (showFullNoticeLink && n.url != null) {
                html.append("<br/><a href=\"").append(n.url).append("\" target=\"_blank\">Full notice</a>");
            }
            html.append("</pre>");
        }
        return html.append("</body></html>").toString();
    }
}
