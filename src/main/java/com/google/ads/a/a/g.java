/*
 * Holds a Long under tag 1, a String under tag 3 and a byte array under tag 4; tag 2 is never
 * written. Each field is passed out only when non-null, and b() adds size terms for the same
 * fields.
 */
package com.google.ads.a.a;

import com.google.android.gms.crypto.wu;
import com.google.android.gms.crypto.wv;
import com.google.android.gms.crypto.xb;

public final class g extends xb {

    public Long a;
    public String b;
    public byte[] c;

    @Override
    public void a(wu output) throws wv {
        if (this.a != null) {
            output.a(1, this.a.longValue());
        }
        if (this.b != null) {
            output.a(3, this.b);
        }
        if (this.c != null) {
            output.a(4, this.c);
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
            size += wu.b(3, this.b);
        }
        if (this.c != null) {
            size += wu.b(4, this.c);
        }
        return size;
    }
}
