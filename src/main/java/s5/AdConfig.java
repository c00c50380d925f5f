/*
 * Static, process-wide ad switches and the interstitial counter. The values persist between tests,
 * so HomeScreenTest resets shownCount and frequency after each one.
 */
package s5;

/**
 * Interstitial and banner switches. A frequency of 0 means no cap on the interstitials shown.
 */
public final class AdConfig {
    public static boolean interstitialEnabled = true;
    public static int frequency = 0;
    public static int shownCount = 0;
    public static boolean bannerEnabled = true;
}
