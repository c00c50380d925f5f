/*
 * Static flags read by the ad screens; a change lasts until it is reset, which ExitScreenTest does
 * after each test.
 */
package s5;

/**
 * Which ads the exit and analyze screens show. The exit screen prefers the native ad.
 */
public final class AdSettings {
    public static boolean showBannerAd = true;
    public static boolean showNativeAd = true;
}
