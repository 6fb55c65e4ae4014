/*
 * Shows a ticket's comments in a floating bottom sheet and, when the arguments ask for it, a
 * sticky box for adding one. onViewCreated attaches observers to the TicketCommentsViewModel,
 * shows the loading layout and fetches comments for the ticket_id argument, and updateCommentList
 * then swaps the loader for the list or the empty text. Sending trims the input, locks the box
 * through setSending and posts the comment. onCommentSent receives the post result, unlocks the
 * box, refetches on success and posts a refresh event on the EventBus. The main binding lives only
 * from onCreateView to onDestroyView, while the add-comment binding is inflated once and kept.
 */
package com.ixlevio.helpdesk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddCommentBinding;
import app.binding.CommentsBinding;
import app.binding.setters.TicketCommentsViewModel;
import app.bottomsheet.FloatingBottomSheetFragment;
import app.helpdesk.ui.SupportTicketCommentAdapter;
import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.ui.extensions.ViewUtilsKt;
import androidx.core.content.ContextCompat;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

import com.ixlevio.common.newWidgets.LocoCardView;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

import errors.AppException;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class CommentsFragment extends FloatingBottomSheetFragment {

    /**
     * Shared factory: building instances through newInstance puts the ticket_id and
     * show_add_comment_view arguments in place before requireArguments reads them.
     */
    public static final CommentsFactory FACTORY = new CommentsFactory(null);
    public static final int STABLE = 8;
    /**
     * Non-null only from onCreateView until onDestroyView, which is why each use checks for null.
     */
    private CommentsBinding binding;
    private final Lazy viewModelLazy;
    /**
     * Inflated on first access and kept for the fragment's whole life, so the same add-comment
     * views survive view recreation.
     */
    private final Lazy addCommentBindingLazy;

    /**
     * FragmentSupplier feeds ViewModelStoreOwnerSupplier, so this fragment is its own
     * ViewModelStoreOwner and the view model is scoped to it, built on the first getViewModel
     * call. The extras producer is null, so CreationExtrasGetter falls back to the owner's
     * defaults.
     */
    public CommentsFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentSupplier));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TicketCommentsViewModel.class), new ViewModelStoreGetter(ownerLazy), new CreationExtrasGetter(null, ownerLazy), new ViewModelFactoryGetter(this, ownerLazy));
        CommentsFragment commentsFragment = this;
        addCommentBindingLazy = LazyKt.lazy(() -> createAddCommentBinding(commentsFragment));
    }

    /**
     * Comments observer target: it hides the loader, then toggles emptyText against commentsList.
     * For three comments the list shows with a new adapter over those three and emptyText hides;
     * for an empty list only emptyText shows. The list must not be null, since isEmpty is called
     * on it.
     */
    private static final void updateCommentList(CommentsFragment commentsFragment, List list) {
        CommentsBinding commentsBinding = commentsFragment.binding;
        if (commentsBinding != null) {
            LinearLayout linearLayout = commentsBinding.loadingLayout;
            if (linearLayout != null) {
                ViewUtilsKt.setGone(linearLayout);
            }
        }
        if (list.isEmpty()) {
            CommentsBinding commentsBinding2 = commentsFragment.binding;
            if (commentsBinding2 != null) {
                LocoTextView locoTextView = commentsBinding2.emptyText;
                if (locoTextView != null) {
                    ViewUtilsKt.makeVisible(locoTextView);
                }
            }
            CommentsBinding commentsBinding3 = commentsFragment.binding;
            if (commentsBinding3 != null) {
                RecyclerView recyclerView = commentsBinding3.commentsList;
                if (recyclerView != null) {
                    ViewUtilsKt.setGone(recyclerView);
                    return;
                }
            }
        } else {
            CommentsBinding commentsBinding4 = commentsFragment.binding;
            if (commentsBinding4 != null) {
                RecyclerView recyclerView = commentsBinding4.commentsList;
                if (recyclerView != null) {
                    ViewUtilsKt.makeVisible(recyclerView);
                    // Each update installs a fresh adapter and layout manager, replacing the ones
                    // from the previous fetch.
                    recyclerView.setAdapter(new SupportTicketCommentAdapter(list));
                    recyclerView.setLayoutManager(new LinearLayoutManager(commentsFragment.requireContext()));
                }
            }
            CommentsBinding commentsBinding5 = commentsFragment.binding;
            if (commentsBinding5 != null) {
                LocoTextView locoTextView = commentsBinding5.emptyText;
                if (locoTextView != null) {
                    ViewUtilsKt.setGone(locoTextView);
                }
            }
        }
    }

    /**
     * true clears the input and refetches so the new comment appears; false keeps the typed text
     * and marks the input with the send-failure error. Both paths unlock the box and post the
     * refresh event.
     */
    private static final void onCommentSent(CommentsFragment commentsFragment, boolean z) {
        if (z) {
            commentsFragment.getAddCommentBinding().commentInput.setText("");
            commentsFragment.getViewModel().fetchComments(commentsFragment.requireArguments().getInt("ticket_id"));
        } else {
            commentsFragment.getAddCommentBinding().commentInput.setError(commentsFragment.requireContext().getString(AppResourceIds.errorCommentSendFailed));
        }
        commentsFragment.setSending(false);
        EventBus.getDefault().post(new AppException("refresh_support_details"));
    }

    /**
     * Initializer for addCommentBindingLazy; because it calls requireContext, the first access
     * must come while the fragment is attached.
     */
    private static final AddCommentBinding createAddCommentBinding(CommentsFragment commentsFragment) {
        return AddCommentBinding.inflate(LayoutInflater.from(commentsFragment.requireContext()));
    }

    /**
     * true hides the send icon, fades the loader in and disables the input, so no second comment
     * can be started before the result arrives; false reverses all three.
     */
    private final void setSending(boolean z) {
        AddCommentBinding addCommentBinding = getAddCommentBinding();
        LocoBrandColorImageView locoBrandColorImageView = addCommentBinding.sendIv;
        ViewUtilsKt.setVisibilityOrHide(locoBrandColorImageView, !z, false);
        FrameLayout frameLayout = addCommentBinding.commentLoaderLa;
        ViewUtilsKt.setVisibilityAnimated(frameLayout, z, true);
        addCommentBinding.commentInput.setEnabled(!z);
    }

    /**
     * Runs on every onViewCreated against the kept binding; setOnClickListener replaces the
     * previous click listener.
     */
    private final void bindListeners(AddCommentBinding addCommentBinding) {
        CommentsFragment commentsFragment = this;
        addCommentBinding.sendIv.setOnClickListener(view -> onSendClicked(addCommentBinding, commentsFragment, view));
        addCommentBinding.commentInput.setTextWatcher(text -> onCommentTextChanged(this, addCommentBinding, text));
    }

    /**
     * Posts only a trimmed text of 1 to 250 characters: "  hi  " becomes "hi" and is sent, while
     * whitespace alone trims to length 0 and the click does nothing, with no error shown.
     */
    private static final void onSendClicked(AddCommentBinding addCommentBinding, CommentsFragment commentsFragment, View view) {
        String obj = StringsKt.trim(addCommentBinding.commentInput.getText()).toString();
        if (obj.length() > 0 && obj.length() <= 250) {
            commentsFragment.setSending(true);
            commentsFragment.getViewModel().postComment(commentsFragment.requireArguments().getInt("ticket_id"), obj);
            CommentsBinding commentsBinding2 = commentsFragment.binding;
            // The main binding may already be gone, in which case a null root is passed.
            KeyboardUtils.hideKeyboard(commentsBinding2 != null ? commentsBinding2.getRoot() : null, commentsFragment.requireContext());
        }
    }

    /**
     * Caps input at 250 characters: a 260-character paste shows the too-long toast and is cut to
     * its first 250, with the cursor moved to the end. If setText re-enters this watcher, the
     * 250-character text fails the length check and nothing repeats.
     */
    private static final Unit onCommentTextChanged(CommentsFragment commentsFragment, AddCommentBinding addCommentBinding, String str) {
        if (str != null && str.length() != 0 && str.length() > 250) {
            ToastUtils.showShortToast(commentsFragment.requireContext().getString(AppResourceIds.errorCommentTooLong));
            LocoEditTextView locoEditTextView = addCommentBinding.commentInput;
            String substring = str.substring(0, 250);
            locoEditTextView.setText(substring);
            addCommentBinding.commentInput.moveCursorToEnd();
        }
        return Unit.INSTANCE;
    }

    private final AddCommentBinding getAddCommentBinding() {
        return (AddCommentBinding) this.addCommentBindingLazy.getValue();
    }

    /**
     * The first call creates the view model through the lazy built in the constructor; later calls
     * return the same instance from this fragment's ViewModelStore.
     */
    private final TicketCommentsViewModel getViewModel() {
        return (TicketCommentsViewModel) this.viewModelLazy.getValue();
    }

    private final void setupAddCommentView() {
        bindListeners(getAddCommentBinding());
        getAddCommentBinding().commentLoaderLa.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.commentInputBackground));
    }

    /**
     * A missing show_add_comment_view key makes Bundle.getBoolean return false, so the box is
     * hidden.
     */
    private final void updateAddCommentVisibility() {
        if (requireArguments().getBoolean("show_add_comment_view")) {
            LocoCardView locoCardView = getAddCommentBinding().addCommentStickyLayout;
            ViewUtilsKt.makeVisible(locoCardView);
            return;
        }
        LocoCardView locoCardView2 = getAddCommentBinding().addCommentStickyLayout;
        ViewUtilsKt.setGone(locoCardView2);
    }

    /**
     * Both observers are tied to the view lifecycle, so LiveData drops them when the view is
     * destroyed.
     */
    private final void observeComments() {
        LiveData comments = getViewModel().getComments();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Observer<List> commentsObserver = list -> updateCommentList(this, list);
        // Attach each observer only if none is registered yet.
        if (!comments.hasObservers()) {
            comments.observe(viewLifecycleOwner, commentsObserver);
        }
        LiveData postResult = getViewModel().getPostResult();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // A result already held when the observer is attached belongs to an earlier view; skip it.
        final boolean[] skipHeldResult = {postResult.getValue() != null};
        Observer<Boolean> postResultObserver = sent -> {
            if (skipHeldResult[0]) {
                skipHeldResult[0] = false;
                return;
            }
            onCommentSent(this, sent);
        };
        if (!postResult.hasObservers()) {
            postResult.observe(viewLifecycleOwner2, postResultObserver);
        }
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public ViewGroup getContentContainer() {
        // Null outside the onCreateView to onDestroyView window.
        CommentsBinding commentsBinding = this.binding;
        if (commentsBinding != null) {
            return commentsBinding.getRoot();
        }
        return null;
    }

    @Override
    public View createContentView() {
        // The first call here is what inflates the kept add-comment binding.
        return getAddCommentBinding().getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CommentsBinding inflate = CommentsBinding.inflate(layoutInflater);
        // Stored before setRootView and initViews, since getContentContainer returns null until it
        // is set.
        this.binding = inflate;
        setRootView(inflate != null ? inflate.getRoot() : null);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the destroyed views are not held; the null checks elsewhere rely
        // on this.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Observers go on before fetchComments so the fetched list reaches updateCommentList,
        // which hides the loader shown below.
        observeComments();
        setupAddCommentView();
        CommentsBinding commentsBinding = this.binding;
        if (commentsBinding != null) {
            LinearLayout linearLayout = commentsBinding.loadingLayout;
            if (linearLayout != null) {
                ViewUtilsKt.makeVisible(linearLayout);
            }
        }
        getViewModel().fetchComments(requireArguments().getInt("ticket_id"));
        updateAddCommentVisibility();
    }

    public static final class CommentsFactory {
        public CommentsFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * i becomes ticket_id and z decides whether the add-comment box is shown.
         */
        public final CommentsFragment newInstance(int i, boolean z) {
            CommentsFragment commentsFragment = new CommentsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ticket_id", i);
            bundle.putBoolean("show_add_comment_view", z);
            commentsFragment.setArguments(bundle);
            return commentsFragment;
        }

        private CommentsFactory() {
        }
    }
}
