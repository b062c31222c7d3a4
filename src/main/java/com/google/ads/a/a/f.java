/*
 * Holds four optional values: a Long under tag 1, Integers under tags 2 and 4, and a Boolean under
 * tag 3. There is no constructor or clear method, so fields start null by Java default and nothing
 * is passed out until set.
 */
package com.google.ads.a.a;

import com.google.android.gms.crypto.wu;
import com.google.android.gms.crypto.wv;
import com.google.android.gms.crypto.xb;

public final class f extends xb {

    public Long a;
    public Integer b;
    public Boolean c;
    public Integer d;

    @Override
    public void a(wu output) throws wv {
        if (this.a != null) {
            output.a(1, this.a.longValue());
        }
        if (this.b != null) {
            output.a(2, this.b.intValue());
        }
        if (this.c != null) {
            output.a(3, this.c.booleanValue());
        }
        if (this.d != null) {
            output.a(4, this.d.intValue());
        }
        super.a(output);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (this.a != null) {
            size += wu.c(1, this.a.longValue());
        }
        // The Integer and Boolean fields use wu.b while the Long uses wu.c, matching the calls in
        // a(wu).
        if (this.b != null) {
            size += wu.b(2, this.b.intValue());
        }
        if (this.c != null) {
            size += wu.b(3, this.c.booleanValue());
        }
        if (this.d != null) {
            size += wu.b(4, this.d.intValue());
        }
        return size;
    }
}
