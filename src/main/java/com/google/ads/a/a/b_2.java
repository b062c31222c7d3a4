/*
 * Holds one string field, passed to output under tag 1 only when non-empty; b() adds the matching
 * size term under the same condition.
 */
package com.google.ads.a.a;

import com.google.android.gms.crypto.wu;
import com.google.android.gms.crypto.wv;
import com.google.android.gms.crypto.xb;

public final class b_2 extends xb {

    public String a;

    public b_2() {
        a();
    }

    /**
     * Clears the values.
     *
     * @return this instance
     */
    public b_2 a() {
        a = "";
        S = -1;
        return this;
    }

    @Override
    public void a(wu output) throws wv {
        // The empty string, not null, means unset here, so a null a would throw on equals.
        if (!this.a.equals("")) {
            output.a(1, this.a);
        }
        super.a(output);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (!this.a.equals("")) {
            size += wu.b(1, this.a);
        }
        return size;
    }
}
