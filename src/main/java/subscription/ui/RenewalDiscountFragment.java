/*
 * Bottom sheet that lists the discount codes held in a RenewSubscriptionViewModel's discount
 * response and records the one the user taps. onViewCreated first builds the adapter. Then
 * loadDiscountCodes reads the response once, and findDefaultDiscount either flags the code that
 * matches the view model's duration unit and minimum duration or makes a new flagged item that is
 * placed first. filterDiscountCodes then passes the kept items to the adapter. A tap stores the
 * code in the view model and calls the apply listener, which also runs when there is no code list
 * to show; the host sets that listener through setOnApplyListener.
 */
package subscription.ui;

import kotlin.Lazy;
import kotlin.Unit;

import app.binding.DiscountBinding;
import app.bottomsheet.BaseBottomSheetFragment;
import kotlin.jvm.functions.Function0;
import app.image.LayoutIds2;
import app.orders.DiscountCodeAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.renewSubscription.dataModels.SubscriptionDiscountCode;
import com.ixlevio.renewSubscription.dataModels.SubscriptionDiscountData;
import com.ixlevio.renewSubscription.dataModels.SubscriptionsDiscountResponseModel;
import com.ixlevio.renewSubscription.dataModels.UnitDataModel;

import injection.dependency.RenewSubscriptionViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RenewalDiscountFragment extends BaseBottomSheetFragment {
    /**
     * Set in onCreateView and null from onDestroyView on, so every use checks it.
     */
    private DiscountBinding binding;
    /**
     * Optional callback; while it is null, taps and the empty-list case call nothing.
     */
    private Function0 onApplyListener;

    /**
     * Resolved on the first getViewModel call rather than in the constructor, so no activity is
     * needed when the fragment is built.
     */
    private final Lazy viewModelLazy;

    public static final Companion Companion = new Companion(null);

    public static final int DEFAULT_SPACING = (int) (8f);

    @Override
    public int getLayoutResId() {
        return LayoutIds2.BOTTOM_SHEET_LAYOUT;
    }

    @Override
    public int getPeekHeight() {
        return 0;
    }

    public RenewalDiscountFragment() {
        // Always null, so the extras lambda below always falls through to the activity's default
        // creation extras.
        Function0 function0 = null;
        // Store, extras and factory all come from the host activity, so this sheet shares one
        // RenewSubscriptionViewModel with the activity and any other sheet scoped the same way; the
        // store is its parent's when that is a summary sheet opened for one vehicle (which keeps its own).
        // The lambdas call requireActivity() when the view model is first read, so the fragment
        // must be attached by then.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RenewSubscriptionViewModel.class),
                new Function0() {
                    @Override
                    public final ViewModelStore invoke() {
                        Fragment sheet = getParentFragment();
                        // Example: a parent sheet created with an arguments bundle gives its own
                        // store; a parent with no bundle, or no parent at all, gives the
                        // activity's store.
                        ViewModelStore viewModelStore = (sheet != null && sheet.getArguments() != null ? sheet : requireActivity()).getViewModelStore();
                        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                        return viewModelStore;
                    }
                },
                new Function0() {
                    @Override
                    public final CreationExtras invoke() {
                        Function0 extrasProducer = function0;
                        if (extrasProducer != null) {
                            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
                            if (extras != null) return extras;
                        }
                        CreationExtras defaultViewModelCreationExtras = requireActivity().getDefaultViewModelCreationExtras();
                        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                        return defaultViewModelCreationExtras;
                    }
                },
                new Function0() {
                    @Override
                    public final ViewModelProvider.Factory invoke() {
                        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity().getDefaultViewModelProviderFactory();
                        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                        return defaultViewModelProviderFactory;
                    }
                });
    }

    private final RenewSubscriptionViewModel getViewModel() {
        return (RenewSubscriptionViewModel) viewModelLazy.getValue();
    }

    private DiscountCodeAdapter adapter;

    // Marks the code matching the selected duration as default, or builds a default item when none matches
    private SubscriptionDiscountCode findDefaultDiscount(List subscriptionDiscountCodes) {
        List allDiscountCodes = subscriptionDiscountCodes;
        // Blank or missing unit text means "MONTHS"; otherwise the unit key is used, and that key
        // can itself be null. Example: unit text "  " gives "MONTHS", and text "Weeks" with key
        // "WEEKS" gives "WEEKS".
        UnitDataModel unitData = getViewModel().getDurationUnitData();
        String unitText = unitData != null ? unitData.getUnitText() : null;
        String locoUnit;
        if (unitText == null || StringsKt.isBlank(unitText)) {
            locoUnit = "MONTHS";}
        else {
            UnitDataModel unitKeyData = getViewModel().getDurationUnitData();
            locoUnit = unitKeyData != null ? unitKeyData.getUnitKey() : null;}



        // May be null; the comparison below treats two nulls as equal, so a code with no minimum
        // matches when no duration is selected.
        Integer itemDuration = getViewModel().getMinimumDuration();

        SubscriptionDiscountCode exist = null;
                Iterator iterator = allDiscountCodes.iterator();
                while (iterator.hasNext()) {
            Object element = iterator.next();
            SubscriptionDiscountCode it = (SubscriptionDiscountCode)element;
            String durationUnit = it != null ? it.getDurationUnit() : null;
            // The first code whose unit and minimum duration both equal the selection wins, and
            // the loop stops there.
            if (Intrinsics.areEqual(durationUnit,locoUnit) && Intrinsics.areEqual(it != null ? it.getMinimumDurationValue() : null, itemDuration)) {
                exist = it;
                                break;
                    }
                    }
        SubscriptionDiscountCode subscriptionDiscountCode = exist;


        if (subscriptionDiscountCode == null) {
            // With no match, a new item is built that carries the unit and duration and is flagged
            // as default, for the caller to put first.
            return new SubscriptionDiscountCode(null, null, null, locoUnit, itemDuration,true);}

        // A match is flagged in place, on the same object the response list holds, and null is
        // returned so the caller inserts nothing.
        subscriptionDiscountCode.setDefaultDurationItem(true);
        return null;
    }

    /**
     * Does nothing until setupRecycler has created the adapter. An item is kept when it is flagged
     * as default, or when its unit, minimum duration and code are all set; the item built by
     * findDefaultDiscount survives through its flag even when its other fields are null.
     */
    private void filterDiscountCodes(List subscriptionDiscountCodes) {

        DiscountCodeAdapter discountCodeAdapter = adapter;
        if (discountCodeAdapter != null) {
            List codes = subscriptionDiscountCodes;
            ArrayList filtered = new ArrayList();
            for (Object element : codes) {
                SubscriptionDiscountCode it = (SubscriptionDiscountCode)element;
                if (!((it != null && it.isDefaultDurationItem()) || (it != null && it.getDurationUnit() != null && it.getMinimumDurationValue() != null && it.getDiscountCode() != null))) continue;
                filtered.add(element);


            }

            List filteredList = (List)filtered;

            discountCodeAdapter.setData(filteredList);
        }
    }

    private void loadDiscountCodes() {
        // Read once; this sheet does not follow later changes to the response.
        SubscriptionsDiscountResponseModel discountResponse = getViewModel().getDiscountResponse().getValue();
        if (discountResponse != null) {
            SubscriptionDiscountData subscriptionDiscountData = discountResponse.getSubscriptionDiscountData();
            if (subscriptionDiscountData != null) {
                List subscriptionDiscountCodes = subscriptionDiscountData.getDiscountCodesList();
                if (subscriptionDiscountCodes != null) {
                    SubscriptionDiscountCode defaultDiscount = findDefaultDiscount(subscriptionDiscountCodes);
                    // A copy, so inserting the default item does not change the list inside the
                    // response.
                    List mutableList = CollectionsKt.toMutableList((Collection)subscriptionDiscountCodes);
                    // Index 0 puts the new default item at the top of the list.
                    if (defaultDiscount != null) mutableList.add(0, defaultDiscount);
                    filterDiscountCodes(mutableList);
                    return;
                }
            }
        }
        // Reached when the response, its data or its code list is null: nothing is shown and the
        // listener runs at once.
        Function0 onApplyListenerFun = onApplyListener;
        if (onApplyListenerFun != null) onApplyListenerFun.invoke();}

    private void setupRecycler() {
        // The adapter gets the view model's translation response and reports taps through
        // onDiscountCodeSelected.
        DiscountCodeAdapter discountCodeAdapter = new DiscountCodeAdapter(getViewModel().getTranslationResponse(), given0 -> onDiscountCodeSelected(this, (SubscriptionDiscountCode) given0));
        adapter = discountCodeAdapter;
        RecyclerView recycler = binding != null ? binding.recyclerView :null;
        if (recycler != null) {
            recycler.setAdapter(discountCodeAdapter);
        }
        if (recycler != null) recycler.setLayoutManager(new LinearLayoutManager(requireContext()));}

    /**
     * A null item throws before anything is stored. The code is saved in the view model first and
     * the listener runs after, so the listener can already read the new choice. The method returns
     * Unit because the callback lambda must return a value.
     */
    private static Unit onDiscountCodeSelected(RenewalDiscountFragment renewalDiscountFragment, SubscriptionDiscountCode subscriptionDiscountCode) {
        Intrinsics.checkNotNullParameter(subscriptionDiscountCode, "subscriptionDiscountCode");
        renewalDiscountFragment.getViewModel().setDiscountCode(subscriptionDiscountCode);
        Function0 onApplyListenerFun = renewalDiscountFragment.onApplyListener;
        if (onApplyListenerFun != null) onApplyListenerFun.invoke();
        return Unit.INSTANCE;
    }

    public final void setOnApplyListener(Function0 listener) {
        onApplyListener = listener;
    }

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own inflater and without the container.
        binding = DiscountBinding.inflate(getLayoutInflater());

        setRootView(binding != null ? binding.getRoot() : null);
        initViews();
        return getView();}

    @Override
        public void onDestroyView() {
        super.onDestroyView();
        binding = null;}
    

    @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: loadDiscountCodes ends in filterDiscountCodes, which silently drops the
        // list if the adapter does not exist yet.
        setupRecycler();
        loadDiscountCodes();
        setFullHeight(false);}


    public static RenewalDiscountFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultconstructormarker) {
        this();
        }

        public final RenewalDiscountFragment newInstance() {
            return new RenewalDiscountFragment();
        }
    }

}
