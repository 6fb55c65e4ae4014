// Stand-in for androidx.media3 (not served by Maven Central): only the members the app calls. No decoder: a player
// keeps its state (source, position, play flag, volume) and reports READY once prepared, so the screens run.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSource;

public final class CacheDataSource implements DataSource {
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 2;

    public static final class Factory implements DataSource.Factory {
        public Cache cache;
        public DataSource.Factory upstream;
        public int flags;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstream) {
            this.upstream = upstream;
            return this;
        }

        public Factory setFlags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
