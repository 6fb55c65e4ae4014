/*
 * Base for the reminder step fragments. onViewCreated calls the subclass's onViewReady2 and then
 * turns on the options menu. When edit mode is on, the menu is swapped for the edit reminder menu.
 * Edit mode changes only through setEditMode, which also switches the activity title between the
 * add and edit titles.
 */
package com.ixlevio.valraVex.fragments;

import app.base.BaseNavigationFragment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import app.image.ResourceIds;
import app.image.AppResourceIds;
import app.image.MenuRes;

public abstract class ValraVexBaseFragment extends BaseNavigationFragment {
    /**
     * False until setEditMode(true) is called, so by default the menu passed in is left unchanged.
     */
    private boolean editMode;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public String getScreenName() {
        return getScreenTitle();
    }

    @Override
    public void initViews() {
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // The title is set as soon as the mode changes, for example to the edit title when this is
        // called with true.
        setActivityTitle(!editMode ? getString(AppResourceIds.add_reminder_title) : getString(AppResourceIds.edit_reminder_title));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // In edit mode any existing items are cleared first, so only the edit menu, minus the
        // hidden item, remains.
        if (this.editMode) {
            menu.clear();
            menuInflater.inflate(MenuRes.edit_reminder_menu, menu);
            menu.removeItem(ResourceIds.edit_mode_hidden_item);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The subclass fills the view before the menu is enabled.
        onViewReady2();
        setHasOptionsMenu(true);
    }
}
