/*
 * Holds two optional Long values under tags 1 and 2, following the same write-and-size pattern as
 * its siblings. It also provides the shared empty array used to initialize d.K.
 */
package com.google.ads.a.a;

import com.google.android.gms.crypto.wu;
import com.google.android.gms.crypto.wv;
import com.google.android.gms.crypto.xa;
import com.google.android.gms.crypto.xb;

public final class e extends xb {

    /**
     * Volatile is needed for the double-checked test in a(); without it another thread could see
     * the reference before the array is fully published.
     */
    private static volatile e[] c;
    public Long a;
    public Long b;

    public e() {
        c();
    }

    public static e[] a() {
        // Lazily initializes the empty array
        if (c == null) {
            synchronized (xa.a) {
                if (c == null) {
                    c = new e[0];
                }
            }
        }
        return c;
    }

    /**
     * Clears the values.
     *
     * @return this instance
     */
    public e c() {
        a = null;
        b = null;
        S = -1;
        return this;
    }

    @Override
    public void a(wu output) throws wv {
        if (this.a != null) {
            output.a(1, this.a.longValue());
        }
        if (this.b != null) {
            output.a(2, this.b.longValue());
        }
        super.a(output);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (this.a != null) {
            size += wu.c(1, this.a.longValue());
        }
        if (this.b != null) {
            size += wu.c(2, this.b.longValue());
        }
        return size;
    }
}
