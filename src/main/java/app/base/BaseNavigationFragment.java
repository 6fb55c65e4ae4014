/*
 * Base fragment for screens inside a Navigation host. navigateTo moves only along actions the
 * current destination defines and carries the "category" argument forward, while canNavigateBack,
 * finishIfNoBackStack and shouldInterceptBack all go through navigateUp. Toolbar, title and
 * progress helpers forward to the hosting activity when it is a BaseActivity and do nothing
 * otherwise. After the base fragment's onViewCreated, subclasses get onViewReady2.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ChildToolbarBinding;
import app.ui.extensions.ViewUtilsKt;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public abstract class BaseNavigationFragment extends BaseFragment {
    /**
     * Mask bit 2 replaces the bundle with a new empty Bundle, so the category carry-over in
     * navigateTo always applies in this form; a non-null marker is rejected.
     */
    public static void navigateTo$default(BaseNavigationFragment baseNavigationFragment, int destinationId, Bundle bundle, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateTo");
        }
        if ((mask & 2) != 0) {
            bundle = new Bundle();
        }
        baseNavigationFragment.navigateTo(destinationId, bundle);
    }

    /**
     * Does nothing when there is no current destination, or when its getAction(destinationId) lookup
     * returns null.
     */
    public final void navigateTo(int destinationId, Bundle bundle) {
        // destinationId is used as an action id: it is looked up on the current destination and
        // then passed to navigate.
        NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null) {
            if (currentDestination.getAction(destinationId) == null) {
                return;
            }
            if (bundle != null) {
                // Carry the current category over when the target bundle has none
                if (bundle.getString("category") == null) {
                    // requireArguments throws when this fragment has no arguments, so this path
                    // needs them. Example: current arguments hold category "x" and the target
                    // bundle has none, so the bundle gets "x"; a bundle that already holds a
                    // category keeps its own.
                    bundle.putString("category", requireArguments().getString("category"));
                }
            } else {
                // A null bundle stays null and no category is added.
                bundle = null;
            }
            navController.navigate(destinationId, bundle);
        }
    }

    /**
     * Bit 2 defaults the description to null and bit 4 shows the back button; the title has no
     * default.
     */
    public static void setChildFragmentToolbarTitleDescriptionAndBackButton$default(BaseNavigationFragment baseNavigationFragment, String title, String description, boolean showBackButton, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setChildFragmentToolbarTitleDescriptionAndBackButton");
        }
        if ((mask & 2) != 0) {
            description = null;
        }
        baseNavigationFragment.setToolbarTitleDescriptionAndBackButton(title, description, (mask & 4) != 0 ? true : showBackButton);
    }

    /**
     * navigateUp performs the navigation when it can, so calling this pops the back stack rather
     * than only checking it; false means nothing was popped.
     */
    public final boolean canNavigateBack() {
        return androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();
    }

    public void finishIfNoBackStack() {
        // Finishes the activity only when navigateUp found nothing to go back to.
        if (!canNavigateBack()) {
            requireActivity().finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    public abstract String getScreenTitle();

    @Override
    public void initViews() {
    }

    /**
     * Called from onViewCreated after the base class has handled the view.
     */
    public abstract void onViewReady2();

    /**
     * Only acts when the host is a BaseActivity whose child toolbar binding was set; it updates
     * text and back-button visibility but leaves the click listener and colors from
     * setupChildToolbar as they are.
     */
    public void setToolbarTitleDescriptionAndBackButton(String title, String description, boolean canShowBackButton) {
        BaseActivity baseActivity;
        ChildToolbarBinding childToolbar;
        FragmentActivity activity = requireActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null && (childToolbar = baseActivity.getChildToolbar()) != null) {
            LocoTextView titleTv = childToolbar.titleTv;
            Intrinsics.checkNotNullExpressionValue(titleTv, "titleTv");
            ViewUtilsKt.setTextOrHide(titleTv, title);
            LocoTextView descriptionTv = childToolbar.descriptionTv;
            Intrinsics.checkNotNullExpressionValue(descriptionTv, "descriptionTv");
            ViewUtilsKt.setTextOrHide(descriptionTv, description);
            LocoImageView backButton = childToolbar.backButton;
            Intrinsics.checkNotNullExpressionValue(backButton, "backButton");
            ViewUtilsKt.setVisibilityOrHide(backButton, canShowBackButton, true);
        }
    }

    /**
     * Forwards to BaseActivity.setToolbarAction; a host of any other type ignores it.
     */
    public final void setToolbarAction(String buttonLabel, int tintColor, int backgroundColor, Drawable buttonImage) {
        BaseActivity baseActivity;
        FragmentActivity activity = requireActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.setToolbarAction(buttonLabel, tintColor, backgroundColor, buttonImage);
        }
    }

    /**
     * Calls the host's showToolbarProgress, which removes the toolbar label.
     */
    public final void showActivityProgress() {
        BaseActivity baseActivity;
        FragmentActivity activity = requireActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.showToolbarProgress();
        }
    }

    /**
     * Shares canNavigateBack's side effect: asking performs the up navigation when possible.
     */
    public boolean shouldInterceptBack() {
        return canNavigateBack();
    }

    /**
     * Sets the title on the host's cached toolbar; ignored for other hosts or when none is cached.
     */
    public void setActivityTitle(String title) {
        BaseActivity baseActivity;
        FragmentActivity activity = requireActivity();
        if (!(activity instanceof BaseActivity)) {
            baseActivity = null;
        } else {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.setToolbarTitle(title);
        }
    }

    /**
     * The default only checks its arguments and leaves the callback uncalled; subclasses override
     * it.
     */
    public void onEntityRequested(String entityId, String entity, kotlin.jvm.functions.Function0 callback) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        Intrinsics.checkNotNullParameter(entity, "entity");
    }

    /**
     * The screen name reported to BaseFragment is the subclass's screen title.
     */
    @Override
    public String getScreenName() {
        return getScreenTitle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        onViewReady2();
    }
}
