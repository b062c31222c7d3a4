/*
 * Stand-in for the ad service's ad listener (the real ad SDK is not served here).
 * a(): an ad loaded, a(int): an ad failed to load, c(): an ad was closed.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}
