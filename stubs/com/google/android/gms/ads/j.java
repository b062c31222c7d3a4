/*
 * Stand-in for the ad service's interstitial ad (the real ad SDK is not served here).
 * No ad ever loads: a load reports failure to the listener when one is set, b() (loaded) is false
 * and c() (show) has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class j {

    private a_2 listener;

    public j(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        a();
    }

    public void a() {
        if (listener != null)
            listener.a(AdView.ERROR_NO_FILL);
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
