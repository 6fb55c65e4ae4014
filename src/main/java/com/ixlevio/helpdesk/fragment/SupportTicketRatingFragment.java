/*
 * Shows a bottom sheet where a user rates a support ticket, picks feedback tags and writes a
 * comment, then submits them through a FeedbackViewModel. Arguments written by
 * Companion.newInstance supply the starting rating and the ticket id. When the view is created,
 * the fragment observes two LiveData streams and requests static data for the starting rating. It
 * then wires the rating bar, so each later rating change requests fresh static data. The static
 * data fills the header and rebuilds the tag chips, whose selection lives in the view model's tag
 * list. A loading overlay is shown before each request and hidden when its result arrives; a
 * successful submit posts a refresh event on the default EventBus and dismisses the sheet.
 */
package com.ixlevio.helpdesk.fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

import binding.SupportTicketRatingBinding;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.helpdesk.ComposableSingletons;

import app.binding.setters.FeedbackViewModel;

import app.bottomsheet.FloatingBottomSheetFragment;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DimenRes;
import app.image.DrawableIds;
import app.image.StyleIds;

import app.ui.extensions.ViewUtilsKt;

import errors.AppException;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.helpdesk.models.FeedbackTags;
import com.ixlevio.helpdesk.models.SupportFeedbackStaticData;
import com.ixlevio.helpdesk.models.SupportTicketIssueDetails;

import java.util.Collection;
import java.util.List;

public final class SupportTicketRatingFragment extends FloatingBottomSheetFragment {

    public static final Companion Companion = new Companion();

    /**
     * Set in onCreateView and cleared in onDestroyView. Every view access below null-checks it, so
     * callbacks that arrive without a view leave the UI untouched.
     */
    private SupportTicketRatingBinding binding;
    /**
     * Holds the lazily created FeedbackViewModel. It is built in the constructor, but nothing is
     * created until getViewModel is first called.
     */
    private final Lazy viewModelLazy;

    public SupportTicketRatingFragment() {

        // View model is scoped to this fragment and created on first access
        Function0 fragmentSupplier = () -> this;
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) fragmentSupplier.invoke());

        Function0 storeSupplier =
                () -> ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();

        Function0 customExtras = null;
        // Extras come from the supplied function when it gives a non-null value. Otherwise they
        // come from the owner's default extras when the owner offers them, and finally from
        // CreationExtras.Empty.
        Function0 creationExtrasSupplier = () -> {
            Function0 extrasSupplier = customExtras;
            if (extrasSupplier != null) {
                CreationExtras extras = (CreationExtras) extrasSupplier.invoke();
                if (extras != null) return extras;
            }
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner =
                    (owner instanceof HasDefaultViewModelProviderFactory)
                            ? (HasDefaultViewModelProviderFactory) owner : null;
            if (factoryOwner != null) return factoryOwner.getDefaultViewModelCreationExtras();
            return CreationExtras.Empty.INSTANCE;
        };

        // Uses the owner's default factory when it has a non-null one, otherwise this fragment's
        // own default factory. Since the owner here is this fragment, both paths resolve on the
        // same object.
        Function0 factorySupplier = () -> {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner =
                    (owner instanceof HasDefaultViewModelProviderFactory)
                            ? (HasDefaultViewModelProviderFactory) owner : null;
            if (factoryOwner != null) {
                ViewModelProvider.Factory factory =
                        factoryOwner.getDefaultViewModelProviderFactory();
                if (factory != null) return factory;
            }
            return getDefaultViewModelProviderFactory();
        };

        // The view model is looked up in this fragment's ViewModelStore, so every getViewModel
        // call returns the instance that store holds.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(FeedbackViewModel.class),
                storeSupplier, creationExtrasSupplier, factorySupplier);
    }

    private final FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) viewModelLazy.getValue();
    }

    private final float getInitialRating() {
        // Reads the value stored under "rating" by newInstance. requireArguments throws
        // IllegalStateException if no arguments were set, and a missing key yields 0.
        return requireArguments().getFloat("rating");
    }

    private void observeViewModel() {
        observeFeedbackStaticData();
        observeIssueDetails();
    }

    private void observeFeedbackStaticData() {
        LiveData data = getViewModel().getStaticData();
        LifecycleOwner owner = getViewLifecycleOwner();
        Observer observer = obj -> onFeedbackStaticDataChanged(this, (SupportFeedbackStaticData) obj);
        // Attaches only when the LiveData has no observer yet, so repeated calls do not stack
        // duplicate callbacks. Observers bound to the view lifecycle are dropped when that view is
        // destroyed.
        if (!data.hasObservers()) {
            data.observe(owner, observer);
        }
    }

    /**
     * Hides the loading overlay first. It then either fills the header and tags from the data or,
     * when the data is null, dismisses the sheet.
     */
    private static final void onFeedbackStaticDataChanged(SupportTicketRatingFragment fragment, SupportFeedbackStaticData data) {
        ViewDataBinding loadingBinding;
        View loadingView = null;
        SupportTicketRatingBinding currentBinding = fragment.binding;
        if (currentBinding != null && (loadingBinding = currentBinding.loadingBinding) != null) {
            loadingView = loadingBinding.getRoot();
        }
        if (loadingView != null) {
            ViewUtilsKt.setGone(loadingView);
        }
        if (data != null) {
            SupportTicketRatingBinding binding = fragment.binding;
            if (binding != null) {
                TextView textView = binding.feedbackHeader;
                if (textView != null) {
                    textView.setText(data.getFeedbackHeader());
                }
            }
            // renderTags clears the container before adding chips, so each new static-data
            // emission replaces the tag list rather than appending to it.
            fragment.renderTags(data.getFeedbackTagsList());
            return;
        }
        fragment.dismiss();
    }

    private final void setupRatingBar() {
        SupportTicketRatingBinding binding = this.binding;
        if (binding != null) {
            RatingBar ratingBar = binding.ratingBar;
            if (ratingBar == null) return;
            float initialRating = getInitialRating();
            // The rating is set before the listener is attached. This keeps the programmatic value
            // from triggering a second static-data request on top of the one onViewCreated already
            // made.
            ratingBar.setRating(initialRating);
            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> onRatingChanged(this, bar, rating, fromUser));
        }
    }

    /**
     * Called for every change, whether it comes from the user or from code, and passes the new
     * value on; the fromUser flag is not consulted.
     */
    private static final void onRatingChanged(SupportTicketRatingFragment fragment, RatingBar ratingBar, float rating, boolean fromUser) {
        fragment.submitRating(rating);
    }

    private final void submitRating(float rating) {
        ViewDataBinding loadingBinding;
        View loadingView = null;
        SupportTicketRatingBinding currentBinding = this.binding;
        if (currentBinding != null && (loadingBinding = currentBinding.loadingBinding) != null) {
            loadingView = loadingBinding.getRoot();
        }
        if (loadingView != null) {
            ViewUtilsKt.makeVisible(loadingView);
        }
        // The overlay shown above stays visible until onFeedbackStaticDataChanged receives the
        // result and hides it.
        getViewModel().loadStaticData(rating);
    }

    private static final void onSubmitClick(SupportTicketRatingFragment fragment, View it) {
        fragment.submitFeedback();
    }

    private static final void onCancelClick(SupportTicketRatingFragment fragment, View it) {
        fragment.dismiss();
    }

    private void observeIssueDetails() {
        // Same single-observer guard as observeFeedbackStaticData, applied to the submit-result
        // stream.
        LiveData data = getViewModel().getSubmitResult();
        LifecycleOwner owner = getViewLifecycleOwner();
        Observer observer = obj -> onIssueDetailsChanged(this, (SupportTicketIssueDetails) obj);
        if (!data.hasObservers()) {
            data.observe(owner, observer);
        }
    }

    /**
     * Hides the overlay for any emission. Only a non-null result posts the refresh event and
     * closes the sheet, so a null result leaves the sheet open for another try.
     */
    private static final void onIssueDetailsChanged(SupportTicketRatingFragment fragment, SupportTicketIssueDetails details) {
        ViewDataBinding loadingBinding;
        View loadingView = null;
        SupportTicketRatingBinding currentBinding = fragment.binding;
        if (currentBinding != null && (loadingBinding = currentBinding.loadingBinding) != null) {
            loadingView = loadingBinding.getRoot();
        }
        if (loadingView != null) {
            ViewUtilsKt.setGone(loadingView);
        }
        if (details != null) {
            // Posts an AppException carrying "refresh_support_issue_list" to the default EventBus,
            // where it acts as a signal for subscribers.
            EventBus.getDefault().post(new AppException("refresh_support_issue_list"));
            fragment.dismiss();
        }
    }

    private final void submitFeedback() {
        ViewDataBinding loadingBinding;
        View loadingView = null;
        SupportTicketRatingBinding currentBinding = this.binding;
        if (currentBinding != null && (loadingBinding = currentBinding.loadingBinding) != null) {
            loadingView = loadingBinding.getRoot();
        }
        if (loadingView != null) {
            ViewUtilsKt.makeVisible(loadingView);
        }
        FeedbackViewModel viewModel = getViewModel();
        // The ticket id comes from the "ticket_id" argument written by newInstance.
        int ticketId = requireArguments().getInt("ticket_id");
        SupportTicketRatingBinding binding = this.binding;
        // Rating and comment become null when the binding or its widget is absent, for example
        // after onDestroyView has cleared the binding.
        Float rating = (binding == null || binding.ratingBar == null) ? null : Float.valueOf(binding.ratingBar.getRating());
        SupportTicketRatingBinding binding2 = this.binding;
        String comment = (binding2 == null || binding2.commentInput == null) ? null : binding2.commentInput.getText();
        // toList hands the view model a copy of the selected tags, so chip toggles after this call
        // do not change the list being submitted.
        viewModel.submitFeedback(ticketId, rating, comment, CollectionsKt.toList((Iterable) getViewModel().getTags()));
    }

    private final void renderTags(List<FeedbackTags> feedbackTagsList) {
        SupportTicketRatingBinding binding = this.binding;
        if (binding != null) {
            ViewGroup tagsContainer = binding.tagsContainer;
            if (tagsContainer != null) {
                tagsContainer.removeAllViews();
            }
        }
        if (feedbackTagsList != null) {
            for (FeedbackTags feedbackTagsTag : feedbackTagsList) {
                Context context = requireContext();
                LocoTextView locoTV = new LocoTextView(context, null, 0, 6, null);
                SupportTicketRatingFragment supportTicketRatingFragment = this;
                locoTV.setPaddingRelative((int) locoTV.getResources().getDimension(DimenRes.tagPaddingHorizontal),
                        (int) locoTV.getResources().getDimension(DimenRes.tagPaddingVertical),
                        (int) locoTV.getResources().getDimension(DimenRes.tagPaddingHorizontal),
                        (int) locoTV.getResources().getDimension(DimenRes.tagPaddingVertical));
                // setTextAppearance(int) exists from API 23 (M) onward; older devices use the
                // overload that takes a context, with the same style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    locoTV.setTextAppearance(StyleIds.tagTextAppearance);
                } else {
                    locoTV.setTextAppearance(supportTicketRatingFragment.requireContext(), StyleIds.tagTextAppearance);
                }
                // -2 is WRAP_CONTENT for both width and height. The margins put tagMargin on the
                // top and right of each chip and leave the left and bottom at 0.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(0, supportTicketRatingFragment.requireContext().getResources().getDimensionPixelSize(DimenRes.tagMargin), supportTicketRatingFragment.requireContext().getResources().getDimensionPixelSize(DimenRes.tagMargin), 0);
                locoTV.setLayoutParams(layoutParams);
                // bindTag shows the tag's value as text but stores its label as the view tag. The
                // click handler compares that label against the view model's tag list.
                bindTag(locoTV, feedbackTagsTag);
                attachTagClickListener(locoTV);
                SupportTicketRatingBinding binding2 = this.binding;
                if (binding2 != null) {
                    ViewGroup tagsContainer = binding2.tagsContainer;
                    if (tagsContainer != null) {
                        tagsContainer.addView(locoTV);
                    }
                }
            }
        }
    }

    /**
     * A null tag gives null text and a null view tag. Every chip starts in the default colors,
     * even if its label is already in the view model's tag list.
     */
    private final void bindTag(LocoTextView tagView, FeedbackTags tag) {
        tagView.setText(tag != null ? tag.getFeedbackTagValue() : null);
        tagView.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.tagDefaultText));
        tagView.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.tagDefaultBackground));
        tagView.setTag(tag != null ? tag.getFeedbackTagLabel() : null);
    }

    private final void attachTagClickListener(LocoTextView tagView) {
        final SupportTicketRatingFragment supportTicketRatingFragment = this;
        tagView.setOnClickListener(v -> onTagClicked(tagView, supportTicketRatingFragment, v));
    }

    // Toggles the tag: a selected tag gets the default style and is removed, otherwise it is styled as selected and added
    private static final void onTagClicked(LocoTextView tagView, SupportTicketRatingFragment fragment, View v) {
        // The membership test runs before the list changes. For example, with tags = ["slow"],
        // clicking the "slow" chip styles it default and removes "slow", leaving []. A second
        // click styles it selected and adds "slow" back.
        tagView.setTextColor(ContextCompat.getColor(
                fragment.requireContext(),
                CollectionsKt.contains((Iterable) fragment.getViewModel().getTags(), v.getTag())
                ? ColorRes.tagDefaultText
                : ColorRes.tagSelectedText));
        tagView.setBackground(ContextCompat.getDrawable(
                fragment.requireContext(),
                CollectionsKt.contains((Iterable<?>) fragment.getViewModel().getTags(), v.getTag())
                        ? DrawableIds.tagDefaultBackground
                        : DrawableIds.tagSelectedBackground));
        if (CollectionsKt.contains((Iterable) fragment.getViewModel().getTags(), v.getTag())) {
            ((Collection) fragment.getViewModel().getTags()).remove(v.getTag());
            return;
        }

        List tagsList = fragment.getViewModel().getTags();
        Object tag = v.getTag();
        // Stores the view tag's toString, or null for a chip without a tag; later clicks run
        // contains and remove against this stored value.
        tagsList.add(tag != null ? tag.toString() : null);
    }

    @Override // FloatingBottomSheetFragment
    public int getLayoutResId() {
        // Returns 0; this fragment inflates its content through SupportTicketRatingBinding in
        // onCreateView.
        return 0;
    }

    @Override // FloatingBottomSheetFragment
    public ViewGroup getContentContainer() {
        // Returns null once onDestroyView has cleared the binding.
        SupportTicketRatingBinding binding = this.binding;
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    /**
     * Builds the sticky footer with two buttons. The primary button, labelled submit, calls
     * submitFeedback; the secondary, labelled cancel, dismisses the sheet. Null buttons are
     * skipped.
     */
    @Override // FloatingBottomSheetFragment
    public View createContentView() {
        SupportTicketRatingFragment supportTicketRatingFragment = this;
        Context context = supportTicketRatingFragment.requireContext();
        LocoStickyDualHorizontalButtons actionView = new LocoStickyDualHorizontalButtons(context, null, 0, 6, null);
        TextView textView = actionView.getPrimaryButton();
        if (textView != null) {
            textView.setText(supportTicketRatingFragment.getString(AppResourceIds.submit));
        }
        TextView textView2 = actionView.getSecondaryButton();
        if (textView2 != null) {
            textView2.setText(supportTicketRatingFragment.getString(AppResourceIds.cancel));
        }
        TextView textView3 = actionView.getPrimaryButton();
        if (textView3 != null) {
            textView3.setOnClickListener(v -> onSubmitClick(this, v));
        }
        TextView textView4 = actionView.getSecondaryButton();
        if (textView4 != null) {
            textView4.setOnClickListener(v -> onCancelClick(this, v));
        }
        return actionView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater rather than the one passed in, and does
        // not attach the result to the container.
        SupportTicketRatingBinding binding = SupportTicketRatingBinding.inflate(getLayoutInflater());
        binding.composeView.setContent(ComposableSingletons.INSTANCE.getRatingSheetTitle());

        // The binding is assigned first, so from here on getContentContainer returns the new root
        // and the other methods see a live binding.
        this.binding = binding;
        setRootView(binding.getRoot());
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts "refresh_support_rating" on every view destruction, whether the sheet was
        // submitted, cancelled or dismissed some other way. The binding is cleared afterward so
        // later callbacks skip view updates.
        EventBus.getDefault().post(new AppException("refresh_support_rating"));
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached before the first request is made. submitRating then shows the
        // overlay and loads static data for the argument rating, and setupRatingBar wires the bar
        // last.
        observeViewModel();
        float fRating = getInitialRating();
        submitRating(fRating);
        setupRatingBar();
    }

    /** For Kotlin callers, which can't reach the Companion field past the nested class. */
    public static SupportTicketRatingFragment newInstance(float rating, int ticketId) {
        return Companion.newInstance(rating, ticketId);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * The keys "rating" and "ticket_id" written here must match the keys read by
         * getInitialRating and submitFeedback.
         */
        public final SupportTicketRatingFragment newInstance(float rating, int ticketId) {
            SupportTicketRatingFragment fragment = new SupportTicketRatingFragment();
            Bundle args = new Bundle();
            args.putFloat("rating", rating);
            args.putInt("ticket_id", ticketId);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
