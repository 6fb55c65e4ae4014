/*
 * Three callbacks receiving a Drawable for placeholder, result and error.
 */
package app.ui.target;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {

    void onPlaceholder( Drawable plc );

    void onResult( Drawable drw );

    void onError( Drawable drw );

}
