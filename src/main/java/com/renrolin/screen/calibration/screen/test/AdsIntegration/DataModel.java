/*
 * Holds one record of ad settings for an app in the nested Data class: an id, an app name, flags
 * for interstitial, banner and native ads, and two counters. The outer class has no members and
 * only groups Data. Both classes are Serializable, so a Data can be passed in serialized form, and
 * @Keep stops code shrinking from removing them.
 */
package com.renrolin.screen.calibration.screen.test.AdsIntegration;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DataModel  implements Serializable {
    @Keep
    public static class Data  implements Serializable {
        public int dataId ;
        public String appName;
        public boolean isShowInterstitial;
        public boolean isShowBanner ;
        public boolean isShowNative ;
        public int interstitialCount ;

        public int installCount;

            /**
             * Leaves every field at its default: 0 for the ints, null for appName and false for
             * the flags.
             */
            public Data() {
           }

        public Data(int dataId, String appName, boolean isShowInterstitial, boolean isShowBanner, boolean isShowNative, int interstitialCount, int installCount) {
            this.dataId = dataId;
            this.appName = appName;
            this.isShowInterstitial = isShowInterstitial;
            this.isShowBanner = isShowBanner;
            this.isShowNative = isShowNative;
            this.interstitialCount = interstitialCount;
            this.installCount = installCount;
        }

        public String getAppName() {
            return appName;
        }

        public int getDataId() {
            return dataId;
        }

        public int getInstallCount() {
            return installCount;
        }

        public int getInterstitialCount() {
            return interstitialCount;
        }

        /**
         * The boolean accessors follow the bean isX/setX pattern. The getter shares its name with
         * the field, while the setter drops the is prefix, so setShowBanner writes isShowBanner.
         */
        public boolean isShowBanner() {
            return isShowBanner;
        }

        public boolean isShowInterstitial() {
            return isShowInterstitial;
        }

        public boolean isShowNative() {
            return isShowNative;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public void setInstallCount(int installCount) {
            this.installCount = installCount;
        }

        public void setInterstitialCount(int interstitialCount) {
            this.interstitialCount = interstitialCount;
        }

        public void setShowBanner(boolean showBanner) {
            isShowBanner = showBanner;
        }

        public void setShowInterstitial(boolean showInterstitial) {
            isShowInterstitial = showInterstitial;
        }

        public void setShowNative(boolean showNative) {
            isShowNative = showNative;
        }
    }

}
