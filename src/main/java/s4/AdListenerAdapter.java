/*
 * Ad listener that only logs a failed load, with the error message, under the ExitScreen tag.
 * Every other callback keeps AdListener's empty default, so nothing is retried or replaced.
 */
package s4;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The exit screen's native ad loader listener: a failed load leaves the container empty.
 */
public final class AdListenerAdapter extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.w("ExitScreen", "native ad not loaded: " + error.getMessage());
    }
}
