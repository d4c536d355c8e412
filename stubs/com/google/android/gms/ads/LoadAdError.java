// Stand-in for Google Mobile Ads (AdMob), which is not served here and whose ad service is not rebuilt.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
