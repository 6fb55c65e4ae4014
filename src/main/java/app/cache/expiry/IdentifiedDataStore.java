/*
 * Keeps cache entries in a concurrent map keyed by each entry's unique id, inside the
 * Initialisable lifecycle. Subclasses read through getAllValues and getByUniqueId and write
 * through replaceAll, addOrUpdate and putAll. Only replaceAll is synchronized, so readers may see
 * its puts before its removals.
 */
package app.cache.expiry;

import app.cache.CacheEntry;

import java.util.concurrent.ConcurrentHashMap;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public abstract class IdentifiedDataStore<T extends CacheEntry> extends Initialisable {
    private final AbstractMap dataMap = createDataMap();

    private final AbstractMap createDataMap() {
        return new ConcurrentHashMap();
    }

    /**
     * Returns the map's live values view, so later writes show through and iterating it never
     * throws ConcurrentModificationException.
     */
    protected final Collection<T> getAllValues() {
        Collection<T> values = this.dataMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        return values;
    }

    /**
     * Returns null when no entry has that id.
     */
    protected T getByUniqueId(String str) {
        Intrinsics.checkNotNullParameter(str, "uniqueId");
        return (T) this.dataMap.get(str);
    }

    protected final AbstractMap getDataMap() {
        return this.dataMap;
    }

    // Stores the given objects and drops every entry whose id is not among them.
    protected synchronized void replaceAll(Collection<T> dataObjects) {
        Intrinsics.checkNotNullParameter(dataObjects, "dataObjects");
        Set uniqueIds = new HashSet();
        Object destination = uniqueIds;
        Iterator iterator = dataObjects.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();


            CacheEntry cacheItem = null;
            // Elements that are null or have a null id are skipped, since the concurrent map
            // rejects null keys and values. Example: a map {a, b} given [b', c], where b' has id
            // b, becomes {a, b', c} after the puts and {b', c} after retainAll. An empty
            // collection clears the map, and among duplicate ids the later element wins.
            String uniqueId = element != null ? ((CacheEntry) element).getUniqueId() : null;
            if (uniqueId != null) {
                cacheItem = (CacheEntry) element;
            }
            if (cacheItem != null) {
                uniqueIds.add(uniqueId);
                this.dataMap.put(uniqueId, cacheItem);
            }
        }

        this.dataMap.keySet().retainAll((Set) destination);
    }

    /**
     * Unlike replaceAll, this does not skip a null item or a null id: ConcurrentHashMap throws
     * NullPointerException for either.
     */
    protected void addOrUpdate(T cacheItem) {
        this.dataMap.put(cacheItem != null ? cacheItem.getUniqueId() : null, cacheItem);
    }

    /**
     * Adds or overwrites by id without removing existing entries; the same null rule as
     * addOrUpdate applies.
     */
    protected void putAll(Collection<T> dataObjects) {
        Intrinsics.checkNotNullParameter(dataObjects, "dataObjects");
        Iterator iterator = dataObjects.iterator();
        while (iterator.hasNext()) {
            CacheEntry cacheItem = (CacheEntry) iterator.next();
            this.dataMap.put(cacheItem != null ? cacheItem.getUniqueId() : null, cacheItem);
        }
    }
}
