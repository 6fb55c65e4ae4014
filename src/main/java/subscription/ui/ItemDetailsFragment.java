/*
 * Bottom sheet that shows an item's base price, duration, add-ons and name, which are handed in as
 * strings through its argument bundle, plus a price label and an add-ons label built from resource
 * strings. newInstance writes the four values under fixed text keys, and populateDetails reads
 * them back under the same keys once the view exists. onCreateView inflates the binding and gives
 * its root to the base sheet, onViewCreated fills it, and onDestroyView drops the binding.
 */
package subscription.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.ItemDetailsBinding;
import app.bottomsheet.BaseBottomSheetFragment;
import app.image.AppResourceIds;
import app.image.LayoutIds2;
import app.ui.extensions.ViewUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemDetailsFragment extends BaseBottomSheetFragment {

    private ItemDetailsBinding binding;

    public static final Companion Companion = new Companion(null);

    public static final int DEFAULT_SPACING = (int) (8f);

    @Override
    public int getLayoutResId() {
        return LayoutIds2.BOTTOM_SHEET_LAYOUT;}

    @Override
    public int getPeekHeight() {
        return 0;
    }
    

    /**
     * Every view is reached through a null check on binding, so a call after onDestroyView does
     * nothing instead of throwing. A key missing from the bundle yields null, which goes to
     * setTextOrDefault as it is.
     */
    private void populateDetails() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            LocoTextView basePriceTextView = binding != null ?  binding.basePriceText : null;
            if (basePriceTextView != null) {
                // The key text must match the one used in Companion.newInstance exactly, spaces
                // included, or the value reads back as null.
                ViewUtilsKt.setTextOrDefault(basePriceTextView, bundle.getString("Item Base Price"));}
            LocoTextView durationTextView = binding != null ? binding.durationText : null;
            if (durationTextView != null) {
                ViewUtilsKt.setTextOrDefault(durationTextView, bundle.getString("Item Duration"));}
            LocoTextView addonsTextView = binding != null ? binding.addonsText : null;
            if (addonsTextView != null) {
                ViewUtilsKt.setTextOrDefault(addonsTextView, bundle.getString("Item Addons"));}
            LocoTextView nameTextView = binding != null ? binding.nameText : null;
            if (nameTextView != null) {
                ViewUtilsKt.setTextOrDefault(nameTextView, bundle.getString("Item Name"));}
        }
        // The two labels are set even when the fragment has no arguments, since their text comes
        // only from resources.
        TextView priceLabel = binding != null ? binding.priceLabel : null;
        if (priceLabel != null) {
            // The default price resource is formatted into the price format resource as its one
            // argument.
            priceLabel.setText(getString(AppResourceIds.PRICE_FORMAT, getString(AppResourceIds.DEFAULT_PRICE)));}
        TextView addonsLabel = binding != null ? binding.addonsLabel :null;
        if (addonsLabel != null) {
            addonsLabel.setText(getString(AppResourceIds.PRICE_FORMAT, getString(AppResourceIds.DEFAULT_ADDONS)));}

    }

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own inflater and without the container, so the view is not
        // attached to a parent here.
        binding = ItemDetailsBinding.inflate(getLayoutInflater());

        // The base sheet is given the root before initViews runs.
        setRootView(binding != null ? binding.getRoot() : null);
        initViews();
        return getView();}

    @Override
        public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views between onDestroyView and a later onCreateView.
        binding = null;}

    @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The texts are filled only after super.onViewCreated has returned.
        populateDetails();}


    public static ItemDetailsFragment newInstance(String basePrice, String duration, String addons, String name) {
        return Companion.newInstance(basePrice, duration, addons, name);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultconstructormarker) {
        this();
        }
        public final ItemDetailsFragment newInstance(String basePrice, String duration, String addons, String name) {
            ItemDetailsFragment fragment = new ItemDetailsFragment();
            Bundle args = new Bundle();
            args.putString("Item Base Price", basePrice);
            args.putString("Item Duration", duration);
            args.putString("Item Addons", addons);
            args.putString("Item Name", name);
            fragment.setArguments(args);
            return fragment;}
    }
}
