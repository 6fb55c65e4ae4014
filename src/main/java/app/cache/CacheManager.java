package app.cache;

import app.cache.expiry.ExpiryCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's in-memory caches of server data. Each ExpiryCache joins when it is made; ServerConfig
 * clears them all when the server endpoint changes, so nothing from the old server is shown.
 */
public final class CacheManager {
    public static final CacheManager instance = new CacheManager();

    private final List<ExpiryCache> caches = new ArrayList<>();

    private CacheManager() {
    }

    public synchronized void add(ExpiryCache cache) {
        caches.add(cache);
    }

    public synchronized void clear() {
        for (ExpiryCache cache : caches) {
            cache.onCleared();
        }
    }
}
