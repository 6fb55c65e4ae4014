/*
 * Bottom sheet that shows the subscription list from an activity-scoped RenewSubscriptionViewModel
 * and narrows it with a search box. onViewCreated sets the header from the "header" argument. Then
 * setupRecycler wraps the list in a SubscriptionsAdapter, and setupSearchController links a
 * SearchController to the search view. Each query the controller reports turns on the adapter's
 * filtering and passes the text on, so the filtering itself happens in the adapter. The controller
 * observes the view lifecycle, so it follows the view rather than the fragment.
 */
package subscription.ui;

import kotlin.Lazy;
import kotlin.Unit;

import app.binding.SearchBinding;
import app.bottomsheet.BaseBottomSheetFragment;
import kotlin.jvm.functions.Function0;
import app.image.LayoutIds2;
import app.orders.SubscriptionsAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.controller.SearchController;

import injection.dependency.RenewSubscriptionViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

public final class SearchFragment extends BaseBottomSheetFragment {
    /**
     * Set in onCreateView and null from onDestroyView on.
     */
    private SearchBinding binding;
    private SearchController searchController;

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

    public SearchFragment() {
        // Always null, so the creation extras below always come from the activity.
        Function0 function0 = null;
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RenewSubscriptionViewModel.class),
                new Function0() {
                    @Override
                    public final ViewModelStore invoke() {
                        // Always the activity's store, so this sheet shares one
                        // RenewSubscriptionViewModel with the activity and with any other sheet
                        // scoped to it.
                        ViewModelStore viewModelStore = requireActivity().getViewModelStore();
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
        return (RenewSubscriptionViewModel) viewModelLazy.getValue();}
    

    private final void setupSearchController(SubscriptionsAdapter subscriptionsAdapter) {
        // The callback captures this adapter, so every query goes to it.
        SearchController searchController = new SearchController(given0 -> onSearchQueryChanged(subscriptionsAdapter, (String) given0));

        // Default-argument call: the boolean option keeps its default value
        SearchController.attachSearchViewDefault(searchController, binding != null ? binding.searchView : null, false, 2, null);
        // getViewLifecycleOwner throws unless the view exists, so this must run between
        // onCreateView and onDestroyView. Observing the view lifecycle ties the controller to the
        // view and not to the fragment.
        getViewLifecycleOwner().getLifecycle().addObserver(searchController);
        this.searchController = searchController;}

    /**
     * A null query changes nothing. Any other text, the empty string included, turns filtering on
     * and stores the text, and filtering is never switched off here. Example: "ab" gives
     * setFiltering(true), then setSearchQuery("ab").
     */
    private static final Unit onSearchQueryChanged(SubscriptionsAdapter searchResult, String query) {
        if (query != null) {searchResult.setFiltering(true);
            searchResult.setSearchQuery(query);
            return Unit.INSTANCE;}
        return Unit.INSTANCE;
    }

    private void setupRecycler() {
        RecyclerView recycler = binding != null ? binding.recyclerView : null;
        if (recycler != null) {
            List subscriptionList = getViewModel().getSubscriptionList();
            // A null list from the view model becomes an empty one, so the adapter always gets a
            // list.
            SubscriptionsAdapter adapter = new SubscriptionsAdapter(subscriptionList != null ? subscriptionList : new ArrayList<>());

            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the items are not
            // laid out in reverse.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(requireContext(), 1, false);
            LinearLayoutManager layoutManager = layoutManager1;
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapter);
            // Runs only when the recycler exists, so without a binding no search controller is
            // made.
            setupSearchController(adapter);
        }
    }

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the inflater passed in, without the container.
        binding = SearchBinding.inflate(inflater);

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
        SearchBinding searchBinding = binding;
        if (searchBinding != null) {
            // The header is null when the fragment has no arguments or no "header" key.
            searchBinding.headerText.setText((getArguments() != null ? getArguments().getString("header") : null));
        }setupRecycler();}

    public static SearchFragment newInstance(String title) {
        return Companion.newInstance(title);
    }

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker defaultconstructormarker) {
        this();
        }
        public final SearchFragment newInstance(String title) {
            // A null title throws here, before any fragment is made.
            Intrinsics.checkNotNullParameter(title, "title");
            SearchFragment fragment = new SearchFragment();
            Bundle args = new Bundle();
            args.putString("header", title);
            fragment.setArguments(args);
            return fragment;}
    }

}
