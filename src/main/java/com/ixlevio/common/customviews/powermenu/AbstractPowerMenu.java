/*
 * Base for a popup list menu made of two PopupWindows: a full-screen background layer, and the
 * menu content, which is a card holding a ListView. The constructor calls init first to inflate
 * both, so a subclass override of init runs before the settings are applied and before any
 * subclass field initializers. It then copies each PowerMenuSettings value into the popups,
 * skipping optional values left at their sentinel. The showing flag tracks visibility:
 * showAtCenter raises the background and sets it, and any close, whether through dismiss() or the
 * content popup closing itself, shuts both popups and clears it. Item clicks pass through one
 * internal listener, which may dismiss the menu and then forwards the position and item to the
 * current listener.
 */
package com.ixlevio.common.customviews.powermenu;

import popup.OnItemActionListener;
import popup.ListViewAdapter;
import popup.PopupStyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.image.ResourceIds;
import app.image.LayoutIds;
import app.image.StyleIds;

import app.util.DimensionUtils;

public abstract class AbstractPowerMenu<E, T extends ListViewAdapter> implements LifecycleObserver {

    protected boolean showBackground = true;
    protected boolean dismissOnOutsideClick = false;
    protected boolean fixedHeight = false;
    /**
     * Set in showAtCenter and cleared on either close path; it blocks a second show and makes
     * dismiss a no-op when closed.
     */
    protected boolean showing = false;
    /**
     * Width in pixels, equal to 10dp, that setMenuWidth subtracts from the list width.
     */
    protected int margin;
    protected LifecycleOwner lifecycleOwner;
    protected PopupWindow popupWindow;
    protected View contentView;
    protected View backgroundView;
    protected ListViewAdapter adapter;
    protected ListView listView;
    protected CardView cardView;
    protected LayoutInflater layoutInflater;
    protected OnItemActionListener itemClickListener;
    protected PopupWindow backgroundPopup;
    private boolean dismissOnItemClick;
    /**
     * No-op listener installed by init so that itemClickListener is never null before a caller
     * sets one.
     */
    private OnItemActionListener defaultItemClickListener = (position, item) -> {
    };
    private AdapterView.OnItemClickListener internalItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismisses before forwarding, so when dismissOnItemClick is set the listener runs
            // with the menu already closed.
            if (dismissOnItemClick) dismiss();
            itemClickListener.onItemChanged(position, listView.getItemAtPosition(position));
        }
    };
    /**
     * Default background tap handler; setBackgroundClickListener replaces it entirely.
     */
    private View.OnClickListener backgroundClickListener = view1 -> onBackgroundClick(view1);

    protected AbstractPowerMenu(Context context, PowerMenuSettings settings) {
        // Must run first, because every setter below uses the popups, views and list that init
        // creates.
        init(context);
        setShowBackground(settings.showBackground);
        setAnimationType(settings.animationType);
        setCornerRadius(settings.cornerRadius);
        setCardElevation(settings.elevation);
        setBackgroundColor(settings.backgroundColor);
        setBackgroundAlpha(settings.backgroundAlpha);
        setClippingEnabled(settings.clippingEnabled);
        setDismissOnItemClick(settings.dismissOnItemClick);

        // Optional settings use sentinels: null, -1 for animationStyle, and 0 for sizes and
        // divider height all mean keep the popup's default.
        if (settings.lifecycleOwner != null) setLifecycleOwner(settings.lifecycleOwner);
        if (settings.clickListener != null) setBackgroundClickListener(settings.clickListener);
        // Applied after setAnimationType, so an explicit style replaces the one the type chose.
        if (settings.animationStyle != -1) setAnimationStyle(settings.animationStyle);
        if (settings.menuWidth != 0) setMenuWidth(settings.menuWidth);
        if (settings.menuHeight != 0) setMenuHeight(settings.menuHeight);
        if (settings.divider != null) setDivider(settings.divider);
        if (settings.dividerHeight != 0) setDividerHeight(settings.dividerHeight);
    }

    private void onBackgroundClick(View v) {
        // A background tap closes the menu only while dismissOnOutsideClick is false; nothing in
        // this class sets that field to true.
        if (!dismissOnOutsideClick) {
            dismiss();
        }
    }

    public void setMenuWidth(int width) {
        popupWindow.setWidth(width);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listView.getLayoutParams();
        // The list is narrower than the popup by margin; with a margin of 30 px, a width of 300
        // gives a list 270 px wide. The cast holds only if the list's parent in the inflated
        // layout is a FrameLayout.
        params.width = width - margin;
        getListView().setLayoutParams(params);
    }

    public void showDropDown(View anchor) {
        if (!isShowing()) {
            showAtCenter(anchor);
            // showAtCenter only raises the background and sets showing. A y offset of minus the
            // anchor height moves the menu's top up to the anchor's top instead of below it.
            popupWindow.showAsDropDown(anchor, 0, -anchor.getMeasuredHeight());
        }
    }

    public void showDropDownAligned(View anchor) {
        if (!isShowing()) {
            showAtCenter(anchor);
            // The x offset is half the anchor width less its end padding, so a 200 px anchor with
            // 16 px end padding shifts the menu 84 px right; the y offset lifts it by the height
            // less half the top padding.
            popupWindow.showAsDropDown(anchor, anchor.getMeasuredWidth() / 2 - anchor.getPaddingEnd(), -anchor.getMeasuredHeight() + anchor.getPaddingTop() / 2);
        }
    }

    public void showAtCenter(View anchor) {
        if (showBackground) backgroundPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        showing = true;
    }

    public void dismiss() {
        // popupWindow.dismiss() runs the overridden dismiss, which also closes the background and
        // clears showing; the repeated steps here are harmless.
        if (isShowing()) {
            popupWindow.dismiss();
            backgroundPopup.dismiss();
            showing = false;
        }
    }

    public void setupPopup() {
        // Being focusable and outside-touchable, with a transparent drawable, lets a tap outside
        // close the content popup, which then closes the background through the override.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public ListViewAdapter getAdapter() {
        return adapter;
    }

    public ListView getListView() {
        return listView;
    }

    protected void init(Context context) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        backgroundView = this.layoutInflater.inflate(LayoutIds.backgroundLayout, null);
        backgroundView.setOnClickListener(backgroundClickListener);
        // Starting alpha only; the constructor replaces it with settings.backgroundAlpha.
        backgroundView.setAlpha(0.5f);
        backgroundPopup = new PopupWindow(backgroundView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        contentView = layoutInflater.inflate(LayoutIds.contentLayout, null);
        listView = (ListView) contentView.findViewById(ResourceIds.listView);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Runs on any close of the content popup, including outside taps, so the background
            // and the showing flag stay in step with it.
            @Override
            public void dismiss() {
                super.dismiss();
                backgroundPopup.dismiss();
                showing = false;
            }
        };

        cardView = (CardView) contentView.findViewById(ResourceIds.cardView);
        setupPopup();
        setOnItemClickListener(defaultItemClickListener);
        margin = DimensionUtils.dpToPx(10.0f);
    }

    public boolean isShowing() {
        return showing;
    }

    public void setAnimationType(PopupStyle animationType) {
        // NONE passes 0, meaning no animation, and DROP_DOWN passes -1, the PopupWindow default;
        // any other style leaves the current animation unchanged.
        if (animationType == PopupStyle.NONE) {
            popupWindow.setAnimationStyle(0);
        } else if (animationType == PopupStyle.DROP_DOWN) {
            popupWindow.setAnimationStyle(-1);
        } else if (animationType == PopupStyle.SHOWUP_TOP_RIGHT) {
            popupWindow.setAnimationStyle(StyleIds.showUpTopRight);
        }
    }

    public void setAnimationStyle(int animationStyleRes) {
        popupWindow.setAnimationStyle(animationStyleRes);
    }

    public void setDismissOnItemClick(boolean dismissOnItemClick) {
        this.dismissOnItemClick = dismissOnItemClick;
    }

    public void setBackgroundAlpha(float backgroundAlpha) {
        backgroundView.setAlpha(backgroundAlpha);
    }

    public void setBackgroundColor(int backgroundColor) {
        backgroundView.setBackgroundColor(backgroundColor);
    }

    public void setDivider(Drawable divider) {
        listView.setDivider(divider);
    }

    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    public void setMenuHeight(int height) {
        this.fixedHeight = true;
        popupWindow.setHeight(height);
    }

    public void setClippingEnabled(boolean enabled) {
        popupWindow.setClippingEnabled(enabled);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // Registers the menu for lifecycle callbacks such as a subclass's ON_DESTROY handler;
        // nothing here unregisters it.
        owner.getLifecycle().addObserver(this);
        lifecycleOwner = owner;
    }

    public void setCornerRadius(float radius) {
        cardView.setRadius(radius);
    }

    public void setCardElevation(float elevation) {
        cardView.setCardElevation(elevation);
    }

    public void setBackgroundClickListener(View.OnClickListener clickListener) {
        // Replaces the default handler, so background taps no longer reach onBackgroundClick
        // unless the new listener closes the menu itself.
        backgroundView.setOnClickListener(clickListener);
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        itemClickListener = listener;
        // The same internal listener is reattached on each call and reads itemClickListener at
        // click time, so the most recent listener wins.
        listView.setOnItemClickListener(internalItemClickListener);
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }
}
