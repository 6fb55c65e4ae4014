/*
 * Lazily creates one media3 SimpleCache for video data in a folder under the app's cache directory
 * and returns that same instance on later calls, since SimpleCache locks its folder against a
 * second instance.
 */
package videoCache;

import androidx.media3.database.StandaloneDatabaseProvider;

import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;

import android.content.Context;

import androidx.media3.datasource.cache.SimpleCache;

import com.ixlevio.common.application.LocoApplication;

import java.io.File;

import app.image.AppResourceIds;

public final class VideoCacheHolder {
    private static SimpleCache cache;
    public static final VideoCacheHolder INSTANCE = new VideoCacheHolder();

    private VideoCacheHolder() {
    }

    public final SimpleCache getCache() {
        Context context = LocoApplication.Companion.getAppContext();
        SimpleCache existing = cache;
        if (existing != null) {
            return existing;
        }
        // Least-recently-used entries are evicted once the cache passes 20 * 1024 * 1024 =
        // 20,971,520 bytes.
        SimpleCache created = new SimpleCache(
                new File(context.getCacheDir(), context.getString(AppResourceIds.videoCacheDirName)),
                new LeastRecentlyUsedCacheEvictor(20 * 1024L * 1024L),
                new StandaloneDatabaseProvider(context)
        );
        cache = created;
        return created;
    }
}
