package app.util;

import android.content.Context;
import android.location.Geocoder;
import android.os.Handler;

import dagger.MembersInjector;

/**
 * Static setters that assign injected values straight into SelectableAdapter's fields.
 */
public abstract class LocationBinder implements MembersInjector
{
    public static void setContext(final SelectableAdapter instance, final Context context) {
        instance.context = context;
    }
    
    public static void setGeocoder(final SelectableAdapter instance, final Geocoder geocoder) {
        instance.geocoder = geocoder;
    }
    
    public static void setHandler(final SelectableAdapter instance, final Handler handler) {
        instance.handler = handler;
    }
}
