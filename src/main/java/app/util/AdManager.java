/*
 * Wraps one activity's banner view and interstitial object. setupInterstitial must run before any
 * interstitial method, because it creates interstitialAd and registers InterstitialCloseListener.
 * showInterstitialOrStart stores an intent. InterstitialCloseListener starts that intent when its
 * c callback fires, or the intent starts at once when interstitialAd.b() is false. Several calls
 * are skipped when AppUtils.isNetworkConnected reports no connection.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.j;

import noble.gkinhindi.R;

public class AdManager {

    Activity activity;

    AdView adView;

    View dividerView;

    j interstitialAd;

    /**
     * Built by both setup methods. BannerAdListener.a() passes this value to adView.a, so
     * setupBanner must run before that callback.
     */
    d_2 adRequest;

    /**
     * Null until showInterstitialOrStart runs; InterstitialCloseListener checks it before starting
     * anything.
     */
    Intent pendingIntent = null;

    public AdManager(Activity activity, AdView adView, View dividerView) {
        this.activity = activity;
        this.adView = adView;
        this.dividerView = dividerView;
    }

    public void setupInterstitial(){
        adRequest = new f()
            .b(d_2.a)
            .b("").a();
        interstitialAd = new j(activity);
        interstitialAd.a(activity.getString(R.string.google_ads_id));
        interstitialAd.a(adRequest);
        interstitialAd.a(new f().a());
        interstitialAd.a(new InterstitialCloseListener(this));
    }

    /**
     * When interstitialAd.b() is false, the intent starts immediately and this activity finishes;
     * otherwise both steps are left to InterstitialCloseListener.
     */
    public void showInterstitialOrStart(Intent intent){
        pendingIntent = intent;
        if (interstitialAd.b())
            interstitialAd.c();
        else {
            activity.startActivity(pendingIntent);
            activity.finish();
        }
    }

    public void setupBanner(){
        adRequest = new f()
            .b(d_2.a)
            .b("").a();

        adView.a(new f().a());
        adView.setAdListener(new BannerAdListener(this));
        // Stays hidden until BannerAdListener.a() makes it visible.
        adView.setVisibility(View.GONE);
    }

    public void startPendingActivity(){
        activity.startActivity(pendingIntent);
    }

    public void resumeBanner() {
        if (AppUtils.isNetworkConnected(activity))
            adView.a();
    }

    public void pauseBanner() {
        if (AppUtils.isNetworkConnected(activity))
           adView.b();
    }

    public void destroyBanner() {
        adView.c();
    }

    public void loadInterstitial() {
        if (AppUtils.isNetworkConnected(activity))
            interstitialAd.a();
    }

    public void reloadInterstitial() {
        if (AppUtils.isNetworkConnected(activity))
            interstitialAd.a();
    }

    public void showInterstitial() {
        if (AppUtils.isNetworkConnected(activity))
            interstitialAd.a((a_2)null);
    }

    public void showInterstitialUnchecked(){
        interstitialAd.a((a_2)null);
    }
}
