package y3;

import android.content.Context;

/**
 * Premium is recorded only when the billing service has confirmed the purchase.
 */
public final class PremiumUtils {
    /**
     * Private preferences file and boolean key that together hold the premium flag.
     */
    private static final String PREFS = "premium";
    private static final String KEY = "purchased";

    public static boolean isPremium(Context context) {
        // False until setPremium has run, because the key is absent before then.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setPremium(Context context) {
        // apply writes to disk in the background but updates the in-memory value at once, so
        // isPremium sees true immediately.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, true).apply();
    }

    public static boolean canShowAds(Context context) {
        // Ads need a connection and no premium. The network check runs first, so the preferences
        // are read only when online.
        return AdUtils.isOnline(context) && !isPremium(context);
    }
}
