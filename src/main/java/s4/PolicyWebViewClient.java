/*
 * WebView client for the privacy page that pairs a static progress dialog with page loads.
 * onPageStarted creates the dialog only when the static field is null, and shows it only while
 * activity.keepLoading is true. onPageFinished dismisses the dialog and clears the field, so the
 * next start builds a new dialog. Tapped links load in the same view.
 */
package s4;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrolin.screen.calibration.screen.test.AdsIntegration.PrivacyPolicyActivity;

/**
 * Shows PrivacyPolicyActivity.loadingDialog while a page loads (unless the screen was left) and
 * keeps followed links in the same WebView.
 */
public final class PolicyWebViewClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public PolicyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.keepLoading) {
            // An existing dialog is reused rather than replaced, so several starts before one
            // finish show a single dialog.
            if (PrivacyPolicyActivity.loadingDialog == null) {
                ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage(activity.fetchingMessage);
                PrivacyPolicyActivity.loadingDialog = dialog;
            }
            PrivacyPolicyActivity.loadingDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Cleared as well: the static dialog belongs to this activity and must not outlive it.
        if (PrivacyPolicyActivity.loadingDialog != null) {
            PrivacyPolicyActivity.loadingDialog.dismiss();
            PrivacyPolicyActivity.loadingDialog = null;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the url here and returning true keeps navigation inside this WebView instead of
        // handing the link to another app.
        view.loadUrl(url);
        return true;
    }
}
