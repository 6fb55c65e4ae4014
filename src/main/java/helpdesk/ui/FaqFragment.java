/*
 * Shows a bottom sheet listing help articles for one category, loaded through a fragment-scoped
 * FaqViewModel. onViewCreated sets up the list and adapter, observes the view model's faqs
 * LiveData, starts a load for the CATEGORY_NAME argument and wires the two action buttons. The
 * loader view stays up until the result is bound. Tapping an article opens its URL through the
 * injected ActivityNavigator and sets pendingRefresh, so the next onResume shows an
 * ActionOptionsDialog asking whether the issue was resolved. Need-help and resolved outcomes from
 * the buttons or that dialog reach the FaqListener given to setCallbackInterface, if one is set.
 */
package helpdesk.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.helpdesk.ui.FaqArticleAdapter;

import helpdesk.listeners.FaqListener;
import helpdesk.listeners.IssueResolvedListener;

import app.binding.FaqBinding;

import app.binding.setters.FaqViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.helpdesk.models.Article;
import com.ixlevio.helpdesk.models.ArticleCategory;
import com.ixlevio.helpdesk.models.ArticleData;
import com.ixlevio.helpdesk.models.ArticlesMetaData;
import com.ixlevio.helpdesk.models.SupportFAQResponseModel;

import app.provider.ActivityNavigator;

import app.injection2.AppComponentHolder;

import app.ui.extensions.ViewUtilsKt;

import app.bottomsheet.BaseBottomSheetFragment;

import java.util.Collection;
import java.util.List;

public final class FaqFragment extends BaseBottomSheetFragment {
    public static final Companion Companion = new Companion(null);
    public static final int SIZE_UNIT = 8;
    /**
     * Holds the FaqViewModel lazily; getViewModel creates it on first use and returns the same
     * instance afterwards.
     */
    private final Lazy viewModel;
    /**
     * Set by createAdapter and read by bindArticles. If it is still null when data arrives, that
     * data is not shown.
     */
    private FaqArticleAdapter adapter;
    private FaqBinding binding;
    private FaqListener callbackInterface;
    /**
     * True from the moment an article is opened until the next onResume, which clears it and shows
     * the resolved sheet once.
     */
    private boolean pendingRefresh;
    /**
     * Public so injection can set it. Reading it through getActivityNavigator before it is set
     * throws.
     */
    public ActivityNavigator activityNavigator;

    public FaqFragment() {
        // View model scoped to this fragment, created lazily on first access.
        Function0<FaqFragment> ownerProducer = () -> this;
        // NONE skips locking, so this lazy is for single-thread use. The owner it yields is this
        // fragment itself.
        Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        // No extras producer is given, so the extras lambda below always falls through to the
        // owner's defaults.
        Function0<CreationExtras> extrasProducer = null;
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FaqViewModel.class),
                () -> ownerLazy.getValue().getViewModelStore(),
                () -> {
                    if (extrasProducer != null) {
                        CreationExtras extras = extrasProducer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    ViewModelStoreOwner storeOwner = ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory hasDefaults;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        hasDefaults = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        hasDefaults = null;
                    }
                    if (hasDefaults != null) {
                        return hasDefaults.getDefaultViewModelCreationExtras();
                    }
                    // Used only when the owner does not implement
                    // HasDefaultViewModelProviderFactory.
                    return CreationExtras.Empty.INSTANCE;
                },
                () -> {
                    ViewModelStoreOwner storeOwner = ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory hasDefaults;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        hasDefaults = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        hasDefaults = null;
                    }
                    if (hasDefaults != null) {
                        ViewModelProvider.Factory factory = hasDefaults.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // Falls back to this fragment's own default factory when the owner supplies
                    // none.
                    ViewModelProvider.Factory defaultFactory = getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
                    return defaultFactory;
                });
        // Asks the app component to inject this fragment as soon as it is built, before any
        // lifecycle callback runs.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    @NonNull
    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator navigator = this.activityNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        }

        return navigator;
    }

    @Override
    public int getThemeResId() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    public final void setCallbackInterface(@NonNull FaqListener callbackInterface) {
        Intrinsics.checkNotNullParameter(callbackInterface, "callbackInterface");
        this.callbackInterface = callbackInterface;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FaqBinding.inflate(inflater);
        this.setRootView(this.binding != null ? this.binding.getRoot() : null);
        this.initViews();
        return this.getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = (FaqBinding) null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters. The adapter must exist before observed results arrive, because
        // bindArticles writes into this.adapter. loadCategoryArticles also shows the loader that
        // onArticlesLoaded later hides.
        this.setupRecyclerView();
        this.observeData();
        this.loadCategoryArticles();
        this.setupButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the sheet is shown, so the sheet appears once per opened
        // article rather than on every later resume.
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            this.showIssueResolvedSheet();
        }

    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView;
        if (this.binding != null) {
            recyclerView = this.binding.articlesList;
        } else {
            recyclerView = null;
        }

        FaqArticleAdapter faqAdapter = this.createAdapter();
        // createAdapter always returns a new adapter, so only a missing binding skips this step.
        // Even then, the adapter is still stored in this.adapter.
        if (recyclerView != null && faqAdapter != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            recyclerView.setAdapter(faqAdapter);
        }

    }

    /**
     * Clicking an article hands it to openArticle. The adapter is kept for bindArticles.
     */
    private final FaqArticleAdapter createAdapter() {
        FaqArticleAdapter faqArticleAdapters = new FaqArticleAdapter((article) -> {
            return openArticle(this, (Article) article);
        });
        this.adapter = faqArticleAdapters;
        return faqArticleAdapters;
    }

    /**
     * Sets pendingRefresh before leaving, so coming back to this fragment triggers
     * showIssueResolvedSheet in onResume. requireContext throws if the fragment is no longer
     * attached.
     */
    private static final Unit openArticle(FaqFragment this$0, Article article) {
        this$0.pendingRefresh = true;
        ActivityNavigator navigator = this$0.getActivityNavigator();
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        navigator.openUrl(context, article.getArticleUrl(), false, article.getArticleTitle());
        return Unit.INSTANCE;
    }

    /**
     * Loads only when CATEGORY_NAME holds a value. Companion.create(null) stores null, so such a
     * fragment never loads and never shows the loader.
     */
    private final void loadCategoryArticles() {
        Bundle arguments = this.getArguments();
        if (arguments != null ) {
            String categoryName = arguments.getString("CATEGORY_NAME");
            if (categoryName != null) {
                this.setLoading(true);
                this.getViewModel().loadFaqs(categoryName);
            }
        }

    }

    private final FaqViewModel getViewModel() {
        return (FaqViewModel) this.viewModel.getValue();
    }

    private final void observeData() {
        final LiveData liveData = this.getViewModel().getFaqs();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        Observer observer = (value) -> onArticlesLoaded(this, (SupportFAQResponseModel) value);
        // Adds the observer only when the LiveData has none yet, so it is not attached twice. It
        // is tied to the view lifecycle owner, so it stops with the view.
        if (!liveData.hasObservers()) {
            liveData.observe(lifecycleOwner, observer);
        }

    }

    /**
     * Binds the result first and only then hides the loader, so the list becomes visible already
     * holding the new items.
     */
    private static final void onArticlesLoaded(FaqFragment this$0, SupportFAQResponseModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.bindArticles(it);
        this$0.setLoading(false);
    }

    /**
     * When the metadata's showMoreArticles is true, the article list is copied into a mutable list
     * and a see-all entry is appended. Otherwise the articles go to the adapter unchanged. A null
     * article list or article data gives the adapter null in either branch.
     */
    private final void bindArticles(SupportFAQResponseModel response) {
        if(response!=null) {
            ArticlesMetaData metaData = response.getMetaData();
            boolean hasMore = metaData != null ? Intrinsics.areEqual(metaData.getShowMoreArticles(), Boolean.TRUE) : false;
            if (hasMore) {
                ArticleData data = response.getArticleData();
                List<Article> articlesList;
                List items;
                if (data != null && (articlesList = data.getArticlesList()) != null) {
                    items = CollectionsKt.toMutableList((Collection) articlesList);
                } else {
                    items = null;
                }

                // Adds a "see all" entry for the articles not shown in the list.
                if (items != null) {
                    int id= R.string.seeAllCategoryArticles;
                    // getMetaData() is non-null here because hasMore required it. Likewise,
                    // getArticleData() below is non-null because items was built from it.
                    Integer totalArticleCount = response.getMetaData().getTotalArticleCount();
                    // The label count is the total minus 3, so a total of 10 shows 7. A null total
                    // passes an empty string to the format instead.
                    String s=getString(id, String.valueOf(totalArticleCount != null ? Integer.valueOf(totalArticleCount.intValue() - 3) : ""));
                    ArticleCategory category=response.getArticleData().getArticleCategory();

                    // The category's more-articles URL is null when the response has no category.
                    items.add(new Article(s, category != null ? category.getMoreArticlesUrl() : null, true));
                }
                BaseRecyclerAdapter adapter=this.adapter;
                if (adapter != null) {
                    adapter.setData(items);
                }
            } else {
                BaseRecyclerAdapter adapter=this.adapter;
                if (adapter != null) {
                    ArticleData articleData=response.getArticleData();
                    adapter.setData(articleData != null ? (List<Object>) (List) articleData.getArticlesList() : null);
                }
            }
        }
    }

    /**
     * With no binding, neither button gets a listener.
     */
    private final void setupButtons() {
        LocoDualHorizontalButtons buttons;
        if (this.binding != null) {
            buttons = this.binding.actionButtons;
        } else {
            buttons = null;
        }

        if (buttons != null) {
            buttons.getPrimaryButton().setOnClickListener((view) -> {
                onPrimaryButtonClick(this,view);
            });
            buttons.getSecondaryButton().setOnClickListener((view) -> {
                onSecondaryButtonClick(this,view);
            });
        }

    }

    /**
     * The listener is notified before dismiss() runs. The secondary button only runs dismiss().
     */
    private static final void onPrimaryButtonClick(FaqFragment this$0, View it) {
        FaqListener listener = this$0.callbackInterface;
        if (listener != null) {

            listener.onNeedHelp();

        }
        this$0.dismiss();
    }

    private static final void onSecondaryButtonClick(FaqFragment this$0, View it) {
        this$0.dismiss();
    }

    /**
     * Shows an ActionOptionsDialog with the back option visible, as a child of this fragment under
     * the tag ISSUE_RESOLVED_BOTTOM_SHEET. Its listener routes need help to this fragment's
     * FaqListener and then closes this fragment as well. Resolved is forwarded while this fragment
     * stays open.
     */
    private final void showIssueResolvedSheet() {
        ActionOptionsDialog issueOptionsDialog= ActionOptionsDialog.Companion.create(true);


        issueOptionsDialog.setListener(new IssueResolvedListener() {
                    @Override
                    public void onNeedHelp() {
                        // Forwards to this fragment's own listener, then runs dismiss() on this fragment
                        // rather than on the options sheet.
                        FaqListener listener = FaqFragment.access$getCallbackInterface(FaqFragment.this);
                        if (listener != null) {
                            listener.onNeedHelp();
                        }

                        FaqFragment.this.dismiss();
                    }

                    @Override
                    public void onResolved() {
                        // The options sheet runs dismiss() before the resolved event is forwarded.
                        issueOptionsDialog.dismiss();
                        FaqListener listener = FaqFragment.access$getCallbackInterface(FaqFragment.this);
                        if (listener!=null) {
                            listener.onResolved();
                        }
                    }
                });
        FragmentManager childFragmentManager= this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager,"getChildFragmentManager(...)");
        issueOptionsDialog.show(childFragmentManager, "ISSUE_RESOLVED_BOTTOM_SHEET");
    }

    /**
     * Shows loaderLayout and hides articlesList while loading, and does the reverse afterwards.
     * With no binding, nothing changes.
     */
    private final void setLoading(boolean isLoading) {
        LinearLayoutCompat loaderLayout;
        FaqBinding binding=this.binding;
        if (this.binding!=null) {
            loaderLayout = binding.loaderLayout;
        } else {
            loaderLayout = null;
        }

        if (loaderLayout != null) {
            ViewUtilsKt.setVisibilityOrHide(loaderLayout, isLoading, true);
        }
        RecyclerView articlesList;
        FaqBinding faqBinding2=this.binding;
        if (this.binding!=null) {
            articlesList = faqBinding2.articlesList;
        } else {
            articlesList = null;
        }

        if (articlesList != null) {
            ViewUtilsKt.setVisibilityOrHide(articlesList, !isLoading, true);
        }

    }

    /**
     * Static accessor that the anonymous listener in showIssueResolvedSheet uses to read
     * callbackInterface at click time. Because of that, a listener set after the sheet appears is
     * still seen.
     */
    public static final FaqListener access$getCallbackInterface(FaqFragment $this) {
        return $this.callbackInterface;
    }

    public static final class Companion
    {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final FaqFragment create(@Nullable String categoryName) {
            FaqFragment faqFragment=new FaqFragment();
            Bundle bundle=new Bundle();
            bundle.putString("CATEGORY_NAME", categoryName);
            faqFragment.setArguments(bundle);
            return faqFragment;
        }

        private Companion() {
        }}
}
