/*
 * Shows a bottom sheet with three options: back, need help and resolved. A caller builds it
 * through Companion.create, which puts a flag in the arguments Bundle; setupBackButtonOption later
 * reads that flag to decide whether the back option is visible. onCreateView inflates the binding,
 * and onViewCreated then applies the flag and wires each option's click. Every option runs
 * dismiss(); need help and resolved then call onNeedHelp or onResolved on the listener given to
 * setListener, if one was set. onDestroyView drops the binding, so each step reads it through a
 * null check.
 */
package helpdesk.ui;

import app.binding.ActionOptionsBinding;

import helpdesk.listeners.IssueResolvedListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.widget.LocoBrandColorTextView;

import app.bottomsheet.BaseBottomSheetFragment;

public final class ActionOptionsDialog extends BaseBottomSheetFragment {
    @NonNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /** Companion.create, for Kotlin callers (the Java field Companion hides the companion there). */
    public static ActionOptionsDialog create(boolean showOptionForBackButton) {
        return Companion.create(showOptionForBackButton);
    }
    public static final int DIALOG_SIZE_UNIT = 8;
    /**
     * View binding, set in onCreateView and cleared in onDestroyView. It is null outside that
     * window, so the setup methods skip their work when it is missing.
     */
    private ActionOptionsBinding binding;
    /**
     * Optional receiver for need help and resolved. It stays null until setListener runs, and
     * until then those click handlers only dismiss.
     */
    private IssueResolvedListener callbackInterface;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument entry point: bit 0 of the mask means the flag was omitted.
        public static ActionOptionsDialog create$default(Companion companion, boolean showOptionForBackButton, int mask, Object marker) {
            return companion.create((mask & 1) != 0 ? false : showOptionForBackButton);
        }

        @NonNull
        public final ActionOptionsDialog create(boolean showOptionForBackButton) {
            ActionOptionsDialog issueOptionsDialog = new ActionOptionsDialog();
            Bundle bundle = new Bundle();
            // The key must match the one setupBackButtonOption reads. For example, create(true)
            // makes the back option visible.
            bundle.putBoolean("SHOW_OPTION_FOR_BACK_BUTTON", showOptionForBackButton);
            issueOptionsDialog.setArguments(bundle);
            return issueOptionsDialog;
        }
    }
    /**
     * Shows the back option only when the arguments hold SHOW_OPTION_FOR_BACK_BUTTON as true. No
     * arguments or a missing key both give false, so a dialog built without create has the option
     * hidden.
     */
    private final void setupBackButtonOption(){
        LocoBrandColorTextView locoBrandColorTextView=null;
        ActionOptionsBinding actionOptionsBinding=this.binding;
        if (actionOptionsBinding != null) {
            locoBrandColorTextView= actionOptionsBinding.backOption;
        }
        if(locoBrandColorTextView!=null){
            Bundle arguments=getArguments();
            boolean showBackOption;
            if(arguments!=null){
                showBackOption=arguments.getBoolean("SHOW_OPTION_FOR_BACK_BUTTON",false);
            }else{
                showBackOption=false;
            }
            ViewUtilsKt.setVisibilityOrHide((View) locoBrandColorTextView,showBackOption,true);
        }
    }
    /**
     * Maps backOption to onPrimaryClick, needHelpOption to onSecondaryClick and resolvedOption to
     * onTertiaryClick. It runs from onViewCreated, after onCreateView has set the binding; any
     * option whose binding is missing stays unwired.
     */
    private final void bindClickListeners(){
        View optionView=null;
        ActionOptionsBinding actionOptionsBinding=this.binding;
        if(actionOptionsBinding!=null){
            optionView=actionOptionsBinding.backOption;
        }
        if(optionView!=null){
            optionView.setOnClickListener((view) -> {
                onPrimaryClick(this,view);
            });
        }
        ActionOptionsBinding actionOptionsBinding1=this.binding;
        optionView=actionOptionsBinding1!=null?actionOptionsBinding1.needHelpOption:null;
        if(optionView!=null){
            optionView.setOnClickListener((view) -> {
                onSecondaryClick(this,view);
            });


        }
        ActionOptionsBinding actionOptionsBinding2=this.binding;
        optionView=actionOptionsBinding2!=null?actionOptionsBinding2.resolvedOption:null;
        if(optionView!=null) {
            optionView.setOnClickListener((view) -> {
                onTertiaryClick(this,view);
            });
        }
    }
    /**
     * The back option only runs dismiss() and never notifies the listener.
     */
    private static final void onPrimaryClick(ActionOptionsDialog this$0, View it) {
        this$0.dismiss();
    }

    /**
     * dismiss() runs before the listener is called, so the listener acts after this sheet's own handling.
     */
    private static final void onSecondaryClick(ActionOptionsDialog this$0, View it) {
        this$0.dismiss();
        IssueResolvedListener listener = this$0.callbackInterface;
        if (listener != null) {
            listener.onNeedHelp();
        }

    }

    /**
     * Same order as onSecondaryClick: dismiss() first, then onResolved if a listener is set.
     */
    private static final void onTertiaryClick(ActionOptionsDialog this$0, View it) {
        this$0.dismiss();
        IssueResolvedListener listener = this$0.callbackInterface;
        if (listener != null) {
            listener.onResolved();
            return  ;
        }

    }

    @Override
    public int getThemeResId() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Must be called for need help and resolved to reach anyone. A null argument throws at once
     * through the Kotlin parameter check.
     */
    public final void setListener(@NonNull IssueResolvedListener callbackInterface) {
        Intrinsics.checkNotNullParameter(callbackInterface, "callbackInterface");
        this.callbackInterface = callbackInterface;

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding has to be set here, before onViewCreated, because setupBackButtonOption and
        // bindClickListeners read it.
        this.binding = ActionOptionsBinding.inflate(inflater);
        setRootView(binding != null ? binding.getRoot() : null);
        initViews();
        return this.getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the fragment no longer holds the destroyed views, and any later setup call
        // finds null and does nothing.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupBackButtonOption();
        this.bindClickListeners();
    }
}
