/*
 * Member-injection support for MapMarkerHelper: callers pass an existing instance, and each setter
 * overwrites one package-visible field with no null check.
 */
package app.util;

import android.content.Context;
import android.location.Geocoder;
import android.os.Handler;

import dagger.MembersInjector;

/**
 * Static setters that assign injected values straight into MapMarkerHelper's fields.
 */
public abstract class LocationBinder implements MembersInjector
{
    public static void setContext(final MapMarkerHelper instance, final Context context) {
        instance.context = context;
    }
    
    public static void setGeocoder(final MapMarkerHelper instance, final Geocoder geocoder) {
        instance.geocoder = geocoder;
    }
    
    public static void setHandler(final MapMarkerHelper instance, final Handler handler) {
        instance.handler = handler;
    }
}
