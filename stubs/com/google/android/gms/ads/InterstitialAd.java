// Stand-in for the ad service's full-screen ad (no ad service is reached here): every load is
// answered, as a network answer would come, on the main thread after a delay, with a failure, so
// no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** How long a load takes to fail, in ms. */
    public static final long ANSWER_DELAY = 1000;
    /** The ad service's "no fill" code: no ad was there to give. */
    static final int ERROR_CODE_NO_FILL = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        }, ANSWER_DELAY);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
