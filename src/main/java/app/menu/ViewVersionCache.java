/*
 * Records, for each named view, the version the user last saw, so callers can tell whether the
 * view has changed since then. Current versions are fixed in the constructor's map, and seen
 * versions live in the non-deleting preferences store. needsUpdate compares the two, and
 * markViewed writes a seen version to both the store and the map.
 */
package app.menu;

import kotlin.Unit;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ViewVersionCache {

    public static final Companion Companion = new Companion(null);

    /**
     * Maps view name to version. It is filled in the constructor, and markViewed overwrites an
     * entry with the value it stored.
     */
    private Map versions;
    /**
     * Built eagerly when the class loads. The constructor's null checks then require the
     * non-deleting preferences store to exist at that moment.
     */
    private static ViewVersionCache instance = new ViewVersionCache();

    public static final int STABLE = 8;

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final ViewVersionCache getInstance() {
            return ViewVersionCache.getInstance();
        }

        /**
         * Double-checked creation under the class lock. With the eagerly built field, it normally
         * returns the existing instance without taking the lock.
         */
        public final ViewVersionCache getOrCreate() {
            ViewVersionCache instance = getInstance();
            if (instance == null) {
                Class<ViewVersionCache> cls = ViewVersionCache.class;
                synchronized (cls) {
                    instance = getInstance();
                    if (instance == null) {
                        instance = new ViewVersionCache(null);
                        setInstance(instance);
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            return instance;
        }

        public final void setInstance(ViewVersionCache viewVersionCache) {
            Intrinsics.checkNotNullParameter(viewVersionCache, "<set-?>");
            ViewVersionCache.setInstance(viewVersionCache);
        }

    }

    public ViewVersionCache(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final ViewVersionCache getInstance() {
        return instance;
    }

    public static final void setInstance(ViewVersionCache viewVersionCache) {
        instance = viewVersionCache;
    }

    /**
     * True only when the view is listed and its stored seen version is below the current one. For
     * example, VEHICLE_OVERFLOW_ICON with a stored 1 gives 1 < 2, so true. A missing store is read
     * as seen version 0.
     */
    public final boolean needsUpdate(String viewName) {
        Intrinsics.checkNotNullParameter(viewName, "viewName");
        PrefsManager nonDeletingInstance = PrefsManager.getNonDeletingInstance();
        int prefInt = nonDeletingInstance != null ? nonDeletingInstance.getInt(viewName, 0) : 0;
        return versions.containsKey(viewName)
                && prefInt < ((Number) versions.get(viewName)).intValue();
    }

    /**
     * The map is updated only if the store accepted the write, so a failed putInt leaves both
     * unchanged and returns false. After markViewed(name, v), the map and the store hold the same
     * value, so needsUpdate then returns false for that name.
     */
    public final boolean markViewed(String viewName, int version) {
        Intrinsics.checkNotNullParameter(viewName, "viewName");
        PrefsManager nonDeletingInstance = PrefsManager.getNonDeletingInstance();
        if (nonDeletingInstance != null
                && nonDeletingInstance.putInt(viewName, version)
        ) {
            versions.put(viewName, version);
            return true;
        }
        return false;
    }

    private ViewVersionCache() {
        this.versions = new HashMap();
        PrefsManager nonDeletingInstance = PrefsManager.getNonDeletingInstance();
        Intrinsics.checkNotNull(nonDeletingInstance);
        // On first run, store version 0 for every known view key
        if (!nonDeletingInstance.getBoolean("view_versions", false)) {
            // The public field names of ViewVersionKeys serve as preference keys. The
            // view_versions flag written after the loop stops this seeding on later runs, so seen
            // versions already stored are not reset to 0.
            Iterator iterator = ArrayIteratorKt.iterator(ViewVersionKeys.class.getFields());
            while (iterator.hasNext()) {
                Field field = (Field) iterator.next();
                PrefsManager prefs = PrefsManager.getNonDeletingInstance();
                Intrinsics.checkNotNull(prefs);
                prefs.putInt(field.getName(), 0);
            }
            PrefsManager nonDeletingInstance2 = PrefsManager.getNonDeletingInstance();
            Intrinsics.checkNotNull(nonDeletingInstance2);
            nonDeletingInstance2.putBoolean("view_versions", true);
        }
        versions.put("PROFILE_EDIT_ICON", 1);
        versions.put("PROFILE_LANGUAGE_ICON", 1);
        versions.put("VEHICLE_OVERFLOW_ICON", 2);
        // With current version 0, this view reports an update only if a negative seen version was
        // stored.
        versions.put("VEHICLE_REPORT_ICON", 0);
        versions.put("VEHICLE_DOCUMENT_ICON", 1);
        versions.put("VEHICLE_HISTORY_ICON", 1);
        versions.put("VEHICLE_DVR_ICON", 1);
        versions.put("MANAGE_DRIVER_DOCUMENT_ICON", 1);
    }
}
