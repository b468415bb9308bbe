// Stand-in for the XTAD cross-promotion client: its ad server can't be had here. start() reports
// the ad list loaded about a second later on the main thread, with nothing fetched; showDialog()
// opens a plain dialog naming the ad-list address.
package com.xt.ads.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class XTAD {
    public interface resultForDown {
        void loadFinsh();
    }

    private final Activity activity;
    private final String listUrl;
    private resultForDown result;

    public XTAD(Activity activity, String newUrl, String allUrl) {
        this.activity = activity;
        this.listUrl = newUrl;
    }

    // Nothing is downloaded here, so there is nothing to download all of.
    public void setDownAllAtStart(boolean downAllAtStart) {
    }

    public void setResultForDown(resultForDown result) {
        this.result = result;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (result != null) {
                    result.loadFinsh();
                }
            }
        }, 1000);
    }

    public void showDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("More games")
                .setMessage("Ad list: " + listUrl)
                .setPositiveButton("OK", null)
                .show();
    }
}
