// Stand-in for LicensesDialog's WebChromeClient: a link that asks for a new window opens in the browser.
package de.psdev.licensesdialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class NoticesChromeClient extends WebChromeClient {
    public final Context context;

    public NoticesChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        String url = view.getHitTestResult().getExtra();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return false;
    }
}
