/*
 * Stand-in for the ad service's banner view (the real ad SDK is not served here).
 * No ad ever loads: a load reports failure to the listener when one is set.
 * a(request) loads, a() resumes, b() pauses, c() destroys.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public static final int ERROR_NO_FILL = 3;

    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        if (listener != null)
            listener.a(ERROR_NO_FILL);
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
        listener = null;
    }
}
