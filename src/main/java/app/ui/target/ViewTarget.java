/*
 * A DrawableTarget that also exposes an Android View through getView().
 */
package app.ui.target;

import android.view.View;

public interface ViewTarget extends DrawableTarget {

    View getView();

}
