// Stand-in for Google's interstitial ad: ad services are not rebuilt here. A load completes about
// a second later on the main thread, with nothing fetched; show() opens a plain full-screen dialog
// naming the ad unit, after which the ad is no longer loaded.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                loaded = true;
            }
        }, 1000);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A dialog opens even when nothing is loaded, unlike Google's InterstitialAd, which shows
     * nothing until a load has completed.
     */
    public void show() {
        loaded = false;
        new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setMessage("Interstitial ad " + adUnitId)
                .show();
    }
}
