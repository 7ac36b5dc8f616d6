// Stand-in for the Google Mobile Ads SDK's InterstitialAd: ad services are not rebuilt here.
// It never loads an ad, so isLoaded() stays false and show() is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
