/*
 * Holds a record of many optional Long, String, Integer and Boolean values, nested f and g
 * objects, and a repeated list of e. a(wu) passes each non-null field to output with a fixed tag
 * number in ascending tag order, then calls super. b() adds a size term for exactly the same
 * fields and tags, so any change to one method must be mirrored in the other.
 */
package com.google.ads.a.a;

import com.google.android.gms.crypto.wu;
import com.google.android.gms.crypto.wv;
import com.google.android.gms.crypto.xb;

public final class d extends xb {

    /**
     * Fields are declared in name order, but tag numbers do not follow it: A is tag 33, L is 21, Q
     * is 25 and R is 201. The write order in a(wu) decides placement, not this list.
     */
    public Long A;
    public String B;
    public Long C;
    public Long D;
    public Long E;
    public f F;
    public Long G;
    public Long H;
    public Long I;
    public Long J;
    /**
     * Repeated entries: each non-null element is written under tag 43, so three elements produce
     * three tag-43 entries.
     */
    public e[] K;
    public Long L;
    public String M;
    public Integer N;
    public Boolean O;
    public String P;
    public Long Q;
    public g R;
    public String a;
    public String b;
    public Long c;
    public Long d;
    public Long e_3;
    public Long f;
    public Long g;
    public Long h;
    public Long i;
    public Long j;
    public Long k;
    public Long l;
    public String m;
    public Long n;
    public Long o;
    public Long p;
    public Long q;
    public Long r;
    public Long s;
    public Long t;
    public Long u;
    public Long v;
    public String w;
    public String x;
    public Long y;
    public Long z;

    /**
     * Running a() here means a new instance starts with every field null except K, which is empty,
     * and S at -1.
     */
    public d() {
        a();
    }

    /**
     * Clears the values.
     *
     * @return this instance
     */
    public d a() {
        a = null;
        b = null;
        c = null;
        d = null;
        e_3 = null;
        f = null;
        g = null;
        h = null;
        i = null;
        j = null;
        k = null;
        l = null;
        m = null;
        n = null;
        o = null;
        p = null;
        q = null;
        r = null;
        s = null;
        t = null;
        u = null;
        v = null;
        w = null;
        x = null;
        y = null;
        z = null;
        A = null;
        B = null;
        C = null;
        D = null;
        E = null;
        F = null;
        G = null;
        H = null;
        I = null;
        J = null;
        // K gets the zero-length array from e.a() rather than null, so the loops in a(wu) and b()
        // run zero times. That array is shared by all instances and has length zero, so adding
        // elements means assigning a new array.
        K = e.a();
        L = null;
        M = null;
        N = null;
        O = null;
        P = null;
        Q = null;
        R = null;
        // S is inherited from xb, and clearing resets it to -1 alongside the fields.
        S = -1;
        return this;
    }

    @Override
    public void a(wu output) throws wv {
        // Null means absent: with only a = "x" and c = 5 set, output receives tag 1 then tag 3 and
        // nothing else.
        if (this.a != null) {
            output.a(1, this.a);
        }
        // Each block below follows the same pattern: skip when null, otherwise pass the tag and
        // the unboxed value.
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.a(3, this.c.longValue());
        }
        if (this.d != null) {
            output.a(4, this.d.longValue());
        }
        if (this.e_3 != null) {
            output.a(5, this.e_3.longValue());
        }
        if (this.f != null) {
            output.a(6, this.f.longValue());
        }
        if (this.g != null) {
            output.a(7, this.g.longValue());
        }
        if (this.h != null) {
            output.a(8, this.h.longValue());
        }
        if (this.i != null) {
            output.a(9, this.i.longValue());
        }
        if (this.j != null) {
            output.a(10, this.j.longValue());
        }
        if (this.k != null) {
            output.a(11, this.k.longValue());
        }
        if (this.l != null) {
            output.a(12, this.l.longValue());
        }
        if (this.m != null) {
            output.a(13, this.m);
        }
        if (this.n != null) {
            output.a(14, this.n.longValue());
        }
        if (this.o != null) {
            output.a(15, this.o.longValue());
        }
        if (this.p != null) {
            output.a(16, this.p.longValue());
        }
        if (this.q != null) {
            output.a(17, this.q.longValue());
        }
        if (this.r != null) {
            output.a(18, this.r.longValue());
        }
        if (this.s != null) {
            output.a(19, this.s.longValue());
        }
        if (this.t != null) {
            output.a(20, this.t.longValue());
        }
        // L is written here because its tag, 21, sits between t (20) and u (22).
        if (this.L != null) {
            output.a(21, this.L.longValue());
        }
        if (this.u != null) {
            output.a(22, this.u.longValue());
        }
        if (this.v != null) {
            output.a(23, this.v.longValue());
        }
        if (this.M != null) {
            output.a(24, this.M);
        }
        // Tags 24 to 30 interleave fields M, Q, N, w, O, x and P; new fields in this range must
        // keep the ascending tag order.
        if (this.Q != null) {
            output.a(25, this.Q.longValue());
        }
        if (this.N != null) {
            // N is an Integer, passed as an int value, unlike the Long fields around it.
            output.a(26, this.N.intValue());
        }
        if (this.w != null) {
            output.a(27, this.w);
        }
        if (this.O != null) {
            output.a(28, this.O.booleanValue());
        }
        if (this.x != null) {
            output.a(29, this.x);
        }
        if (this.P != null) {
            output.a(30, this.P);
        }
        if (this.y != null) {
            output.a(31, this.y.longValue());
        }
        if (this.z != null) {
            output.a(32, this.z.longValue());
        }
        if (this.A != null) {
            output.a(33, this.A.longValue());
        }
        if (this.B != null) {
            output.a(34, this.B);
        }
        if (this.C != null) {
            output.a(35, this.C.longValue());
        }
        if (this.D != null) {
            output.a(36, this.D.longValue());
        }
        if (this.E != null) {
            output.a(37, this.E.longValue());
        }
        // F is a nested f object, handed to output whole under tag 38.
        if (this.F != null) {
            output.a(38, this.F);
        }
        if (this.G != null) {
            output.a(39, this.G.longValue());
        }
        if (this.H != null) {
            output.a(40, this.H.longValue());
        }
        if (this.I != null) {
            output.a(41, this.I.longValue());
        }
        if (this.J != null) {
            output.a(42, this.J.longValue());
        }
        // Null elements inside K are skipped, so the array may contain gaps without failing.
        if (this.K != null && this.K.length > 0) {
            for (int i = 0; i < this.K.length; i++) {
                e element = this.K[i];
                if (element != null) {
                    output.a(43, element);
                }
            }
        }
        // R uses tag 201, far above the rest, and is written after the repeated K entries.
        if (this.R != null) {
            output.a(201, this.R);
        }
        // Calling super last means any output from the base class follows all tags here, including
        // 201.
        super.a(output);
    }

    @Override
    protected int b() {
        // Starts from the inherited size term, then adds one term per non-null field in the same
        // order and with the same tags as a(wu).
        int size = super.b();
        if (this.a != null) {
            size += wu.b(1, this.a);
        }
        if (this.b != null) {
            size += wu.b(2, this.b);
        }
        // Long values and the object fields F, K elements and R go through wu.c, while strings, N
        // and O go through wu.b. Each branch pairs with the matching output.a call in a(wu).
        if (this.c != null) {
            size += wu.c(3, this.c.longValue());
        }
        if (this.d != null) {
            size += wu.c(4, this.d.longValue());
        }
        if (this.e_3 != null) {
            size += wu.c(5, this.e_3.longValue());
        }
        if (this.f != null) {
            size += wu.c(6, this.f.longValue());
        }
        if (this.g != null) {
            size += wu.c(7, this.g.longValue());
        }
        if (this.h != null) {
            size += wu.c(8, this.h.longValue());
        }
        if (this.i != null) {
            size += wu.c(9, this.i.longValue());
        }
        if (this.j != null) {
            size += wu.c(10, this.j.longValue());
        }
        if (this.k != null) {
            size += wu.c(11, this.k.longValue());
        }
        if (this.l != null) {
            size += wu.c(12, this.l.longValue());
        }
        if (this.m != null) {
            size += wu.b(13, this.m);
        }
        if (this.n != null) {
            size += wu.c(14, this.n.longValue());
        }
        if (this.o != null) {
            size += wu.c(15, this.o.longValue());
        }
        if (this.p != null) {
            size += wu.c(16, this.p.longValue());
        }
        if (this.q != null) {
            size += wu.c(17, this.q.longValue());
        }
        if (this.r != null) {
            size += wu.c(18, this.r.longValue());
        }
        if (this.s != null) {
            size += wu.c(19, this.s.longValue());
        }
        if (this.t != null) {
            size += wu.c(20, this.t.longValue());
        }
        if (this.L != null) {
            size += wu.c(21, this.L.longValue());
        }
        if (this.u != null) {
            size += wu.c(22, this.u.longValue());
        }
        if (this.v != null) {
            size += wu.c(23, this.v.longValue());
        }
        if (this.M != null) {
            size += wu.b(24, this.M);
        }
        if (this.Q != null) {
            size += wu.c(25, this.Q.longValue());
        }
        if (this.N != null) {
            // N's term uses its int value, matching output.a(26, int) above.
            size += wu.b(26, this.N.intValue());
        }
        if (this.w != null) {
            size += wu.b(27, this.w);
        }
        if (this.O != null) {
            size += wu.b(28, this.O.booleanValue());
        }
        if (this.x != null) {
            size += wu.b(29, this.x);
        }
        if (this.P != null) {
            size += wu.b(30, this.P);
        }
        if (this.y != null) {
            size += wu.c(31, this.y.longValue());
        }
        if (this.z != null) {
            size += wu.c(32, this.z.longValue());
        }
        if (this.A != null) {
            size += wu.c(33, this.A.longValue());
        }
        if (this.B != null) {
            size += wu.b(34, this.B);
        }
        if (this.C != null) {
            size += wu.c(35, this.C.longValue());
        }
        if (this.D != null) {
            size += wu.c(36, this.D.longValue());
        }
        if (this.E != null) {
            size += wu.c(37, this.E.longValue());
        }
        if (this.F != null) {
            size += wu.c(38, this.F);
        }
        if (this.G != null) {
            size += wu.c(39, this.G.longValue());
        }
        if (this.H != null) {
            size += wu.c(40, this.H.longValue());
        }
        if (this.I != null) {
            size += wu.c(41, this.I.longValue());
        }
        if (this.J != null) {
            size += wu.c(42, this.J.longValue());
        }
        if (this.K != null && this.K.length > 0) {
            for (int i = 0; i < this.K.length; i++) {
                e element = this.K[i];
                if (element != null) {
                    // Each non-null element adds its own term, so K's total grows with its count
                    // of non-null entries.
                    size += wu.c(43, element);
                }
            }
        }
        if (this.R != null) {
            size += wu.c(201, this.R);
        }
        // A d with only c = 5 set returns the base term plus wu.c(3, 5).
        return size;
    }
}
