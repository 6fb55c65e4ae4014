/*
 * Keeps an ordered set as a map from each element to a link record, plus its first element d and
 * last element g. add_2 and remove_2 leave an instance's final fields alone and return a new b_2
 * over the map returned by s or t, or this when nothing changes. c_2 walks the elements starting
 * from d.
 */
package K;

import Be.j_2;

import H.h_2;

import J.d_2;

import Pe.g_2;
import Pe.n_2;

import java.util.Iterator;

public final class b_2 extends j_2 implements h_2 {
    public static final b_2.a_2 x = new b_2.a_2(null);
    private static final b_2 y;
    private final Object d;
    private final Object g;
    private final d_2 r;

    public static final class a_2 {
        public a_2(g_2 marker) {
            this();
        }

        public final h_2 a() {
            return b_2.g();
        }

        private a_2() {
        }
    }

    static {
        L.c_2 endMarker = L.c_2.a;
        y = new b_2(endMarker, endMarker, d_2.r.a());
    }

    public b_2(Object first, Object last, d_2 hashMap) {
        n_2.j(hashMap, "hashMap");
        this.d = first;
        this.g = last;
        this.r = hashMap;
    }

    public static final b_2 g() {
        return y;
    }

    @Override
    public h_2 add_2(Object element) {
        // Adding an element already present returns the same instance.
        if (this.r.containsKey(element)) {
            return this;
        }
        if (isEmpty()) {
            return new b_2(element, element, this.r.s(element, new K.a_2()));
        }
        Object last = this.g;
        Object lastLinks = this.r.get(last);
        n_2.g(lastLinks);
        K.a_2 links = (K.a_2) lastLinks;
        // Example: with x as the only element, adding y stores e(y) as x's record, maps y to a
        // record built from x, and yields first x and last y.
        d_2 map = this.r.s(last, links.e(element)).s(element, new K.a_2(last));
        return new b_2(this.d, element, map);
    }

    @Override
    public int c() {
        return this.r.size();
    }

    @Override
    public boolean contains(Object obj) {
        return this.r.containsKey(obj);
    }

    @Override
    public Iterator iterator() {
        return new c_2(this.d, this.r);
    }

    @Override
    public h_2 remove_2(Object element) {
        K.a_2 links = (K.a_2) this.r.get(element);
        if (links == null) {
            return this;
        }
        d_2 map = this.r.t(element);
        if (links.b()) {
            Object obj = map.get(links.d());
            n_2.g(obj);
            map = map.s(links.d(), ((K.a_2) obj).e(links.c()));
        }
        if (links.a()) {
            Object obj2 = map.get(links.c());
            n_2.g(obj2);
            map = map.s(links.c(), ((K.a_2) obj2).f(links.d()));
        }
        // When b() is false the first element becomes links.c(), and when a() is false the last
        // becomes links.d(); otherwise both ends stay.
        return new b_2(!links.b() ? links.c() : this.d, !links.a() ? links.d() : this.g, map);
    }
}
