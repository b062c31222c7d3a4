/*
 * When callback c() fires, starts the intent AdManager stored and finishes its activity; with no
 * stored intent it does nothing more.
 */
package app.util;

import com.google.android.gms.ads.a_2;

class InterstitialCloseListener extends a_2 {

    final AdManager host;

    InterstitialCloseListener(AdManager host) {
        this.host = host;
    }

    @Override
    public void c() {
        super.c();
        if (host.pendingIntent != null) {
            host.startPendingActivity();
            host.activity.finish();
        }
    }
}
