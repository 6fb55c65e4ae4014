package videoCache;

import B1.b_2;

import D1.j_2;

import android.content.Context;

import androidx.media3.datasource.cache.h_2;

import com.ixlevio.common.application.LocoApplication;

import java.io.File;

import app.image.AppResourceIds;

/**
 * Lazily creates a single cache for the process, kept in a named folder under the app cache
 * directory.
 */
public final class VideoCacheHolder {
    private static h_2 cache;
    public static final VideoCacheHolder INSTANCE = new VideoCacheHolder();

    private VideoCacheHolder() {
    }

    public final h_2 getCache() {
        Context context = LocoApplication.Companion.getAppContext();
        h_2 existing = cache;
        if (existing != null) {
            return existing;
        }
        // The size argument is 20 * 1024 * 1024 = 20,971,520 bytes, which is 20 MiB.
        h_2 created = new h_2(
                new File(context.getCacheDir(), context.getString(AppResourceIds.videoCacheDirName)),
                new j_2(20 * 1024L * 1024L),
                new b_2(context)
        );
        cache = created;
        return created;
    }
}
