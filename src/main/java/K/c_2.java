/*
 * Iterates a map from element to link record, starting at a given element: each next returns the
 * current element and moves a to the c() value of that element's record. hasNext compares the
 * count g of returned elements with the map size, so the walk stops after size elements.
 */
package K;

import Pe.n_2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class c_2 implements Iterator, Qe.a_2 {
    private int g;
    private Object a;
    private final Map d;

    public c_2(Object first, Map map) {
        n_2.j(map, "map");
        this.a = first;
        this.d = map;
    }

    private final void a() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public boolean hasNext() {
        return this.g < this.d.size();
    }

    @Override
    public Object next() {
        a();
        Object current = this.a;
        this.g++;
        Object links = this.d.get(current);
        // A missing record means the element no longer finds its own entry.
        if (links == null) {
            throw new ConcurrentModificationException("Hash code of an element (" + current
                    + ") has changed after it was added to the persistent set.");
        }
        this.a = ((a_2) links).c();
        return current;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
