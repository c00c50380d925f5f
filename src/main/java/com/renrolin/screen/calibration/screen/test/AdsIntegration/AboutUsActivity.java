/*
 * Shows an about screen with an underlined privacy link, a hard-coded version label and share,
 * rate, licence and privacy actions, and builds the open-source notices dialog. onCreate gives
 * four views their own AboutUsClickListener, and each listener differs only by an integer code
 * from 0 to 3, so that code tells the listener which view was clicked. showNotices is static and
 * takes the activity. It parses the raw notices XML, turns it into HTML, and shows that HTML in a
 * WebView inside an AlertDialog whose button, dismiss and show events are routed to a
 * LicensesDialog object.
 */
package com.renrolin.screen.calibration.screen.test.AdsIntegration;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Xml;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renrolin.screen.calibration.screen.test.R;

import de.psdev.licensesdialog.DialogDismissListener;
import de.psdev.licensesdialog.DialogShowListener;
import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.NoticesChromeClient;
import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.NoticesXmlParser;
import de.psdev.licensesdialog.model.Notices;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

import app.calibration.DismissClickListener;

import s4.AboutUsClickListener;


public class AboutUsActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    public TextView privacyTextView;
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        privacyTextView = findViewById(R.id.tvPrivacy);
        // The underline span runs from 0 to the string's length, 24 characters here, so the whole
        // label is underlined.
        SpannableString ss = new SpannableString("Terms and Privacy Policy");
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
        privacyTextView.setText(ss);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to become the support action bar before getSupportActionBar() is called
        // on the next lines, otherwise that call may return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);



        ((TextView)findViewById(R.id.tvAppVersion)).setText("1.2.0");

        LinearLayout btnShareApp = findViewById(R.id.btnShareApp);
        // Each view gets its own listener, and the second argument is the only thing telling the
        // listener which view it serves.
        btnShareApp.setOnClickListener(new AboutUsClickListener(this, 0));

        LinearLayout btnRateApp = findViewById(R.id.btnRateApp);
        btnRateApp.setOnClickListener(new AboutUsClickListener(AboutUsActivity.this, 1));

        LinearLayout btnLicenceApp = findViewById(R.id.btnLicence);
        btnLicenceApp.setOnClickListener(new AboutUsClickListener(AboutUsActivity.this, 2));

        privacyTextView.setOnClickListener(new AboutUsClickListener(this, 3));

    }

    @Override
    public boolean onSupportNavigateUp() {

        // The toolbar's up arrow behaves like Back, and returning true reports the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    public static void showNotices(AboutUsActivity activity) {
        String title = activity.getString(R.string.notices_title);
        String close = activity.getString(R.string.notices_close);
        String style = activity.getString(R.string.notices_default_style);

        Integer noticesResource = R.raw.notices;
        if (noticesResource == null) {
            throw new IllegalStateException("Notices have to be provided, see setNotices");
        }

        Notices notices = null;
        try {
            Resources resources = activity.getResources();

            // getResourceTypeName gives the resource type of the id, so a resource of any other
            // type is rejected before it is opened as a raw stream.
            if (!"raw".equals(resources.getResourceTypeName(noticesResource))) {
                throw new IllegalStateException("not a raw resource");
            }

            InputStream inputStream = resources.openRawResource(noticesResource);
            try {
                XmlPullParser xmlParser = Xml.newPullParser();
                xmlParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                xmlParser.setInput(inputStream, null);
                // nextTag moves the parser onto the root element, which is where
                // NoticesXmlParser.parse starts reading.
                xmlParser.nextTag();

                notices = NoticesXmlParser.parse(xmlParser);
            } finally {
                // Closing in finally releases the stream whether parsing succeeds or throws.
                inputStream.close();
            }
        } catch (Exception ex) {
            // Every read or parse failure becomes an unchecked IllegalStateException, so a bad
            // notices file stops the caller instead of producing an empty dialog.
            throw new IllegalStateException(ex);
        }

        String noticesHtml;
        try {
            NoticesHtmlBuilder noticesBuilder = new NoticesHtmlBuilder(activity);
            noticesBuilder.showFullNoticeLink = false;
            noticesBuilder.notices = notices;
            noticesBuilder.style = style;
            noticesHtml = noticesBuilder.build();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }

        LicensesDialog noticesDialog = new LicensesDialog(activity, noticesHtml, title, close);

        WebView webView = new WebView(activity);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebChromeClient(new NoticesChromeClient(activity));
        // The HTML is rendered from the string alone with a null base URL. Multiple-window support
        // makes the WebView pass new-window requests from links to NoticesChromeClient.
        webView.loadDataWithBaseURL(null, noticesHtml, "text/html", "utf-8", null);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        alert
                .setTitle(title)
                .setView(webView)
                .setPositiveButton(close, new DismissClickListener(noticesDialog, 1));

        AlertDialog dialog = alert.create();
        // The LicensesDialog is never shown itself; it is the shared target of the positive
        // button, dismiss and show listeners of the AlertDialog built here.
        dialog.setOnDismissListener(new DialogDismissListener(noticesDialog));
        dialog.setOnShowListener(new DialogShowListener(noticesDialog, dialog));
        dialog.show();
    }



}
