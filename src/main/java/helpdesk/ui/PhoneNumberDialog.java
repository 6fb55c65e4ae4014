/*
 * Shows a bottom sheet for entering a phone number and hands the result to a ContactSheetListener.
 * Companion.create seeds the arguments with a prefilled number and country code. setupController
 * passes these to a phone number controller bound to the phoneNumberLayout view. The submit button
 * asks that controller to validate, then reports the number and country code. onDismiss sends
 * onSheetDismissed, which on the submit path comes after onPhoneNumberEntered.
 */
package helpdesk.ui;

import kotlin.Triple;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.binding.PhoneNumberBinding;
import binding.PhoneNumberLayoutBinding;

import helpdesk.listeners.ContactSheetListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ixlevio.R;

import app.ui.extensions.StringExtensionsKt;

import com.ixlevio.common.controller.LocoPhoneNumberController;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.helpdesk.models.PhoneNumberDetails;

import app.bottomsheet.BaseBottomSheetFragment;

public final class PhoneNumberDialog extends BaseBottomSheetFragment {
    public static final int SIZE_UNIT = 8;
    public static final Companion Companion = new Companion(null);
    private PhoneNumberBinding binding;
    /**
     * Created by setupController on each onViewCreated. onPhoneClicked reads it at click time and
     * sends nulls if it was never set.
     */
    private LocoPhoneNumberController controller;
    /**
     * Optional. With none set, submitting only dismisses, and onDismiss sends nothing.
     */
    private ContactSheetListener callbackInterface;

    public static final class Companion
    {
    public Companion(DefaultConstructorMarker marker) {
        this();
    }

    @NonNull
    public final PhoneNumberDialog create(@Nullable PhoneNumberDetails phoneNumberDetails) {
        PhoneNumberDialog mobileNumberDialog = new PhoneNumberDialog();
        Bundle bundle = new Bundle();
        String phoneNumber=null;
        if (phoneNumberDetails != null) {
            phoneNumber=phoneNumberDetails.getPhoneNumber();
        }
        // Both values are stored only when neither is blank.
        if (!(phoneNumber ==null) && !StringsKt.isBlank(phoneNumber)) {
            String countryCode=null;
            if (phoneNumberDetails!=null){
                countryCode=phoneNumberDetails.getCountryCode();
            }
            if(!(countryCode==null) &&!StringsKt.isBlank(countryCode)){
                bundle.putString("COUNTRY_CODE", phoneNumberDetails != null ? phoneNumberDetails.getCountryCode() : null);
                bundle.putString("PHONE_NUMBER", phoneNumberDetails != null ? phoneNumberDetails.getPhoneNumber() : null);
            }
        }
        mobileNumberDialog.setArguments(bundle);
        return mobileNumberDialog;
    }

    private Companion() {
    }
    }
    /**
     * Wires only submitButton. A null binding leaves it without a listener.
     */
    private final void bindClickListeners() {
        PhoneNumberBinding phoneNumberBinding =this.binding;
        if(phoneNumberBinding!=null) {
            TextView textView = phoneNumberBinding.submitButton;
            if (textView != null) {
                textView.setOnClickListener((view) -> onPhoneClicked(this, view));
            }
        }
    }

    /**
     * validatePhoneNumber(false) yields a Triple; its second part is the country model and its
     * third the number string, and only these two are passed on. A missing controller or part
     * becomes null. The listener is told before dismiss() closes the sheet.
     */
    private static final void onPhoneClicked(PhoneNumberDialog this$0, View it) {
        Triple validatePhoneNumber=null;
        ContactSheetListener contactSheetListener;
        LocoPhoneNumberController locoPhoneNumberController = this$0.controller;
        if(locoPhoneNumberController !=null) {
            validatePhoneNumber = locoPhoneNumberController.validatePhoneNumber(false);
        }
        contactSheetListener = this$0.callbackInterface;
        if(contactSheetListener!=null){
            String phoneNumber = validatePhoneNumber != null ? (String) validatePhoneNumber.getThird() : null;
            String countryCode = null;
            if (validatePhoneNumber != null) {
                CountryCodesModel countryCodesModel = (CountryCodesModel) validatePhoneNumber.getSecond();
                if (countryCodesModel != null) {
                    countryCode = countryCodesModel.getCountry_code();
                }
            }
            contactSheetListener.onPhoneNumberEntered(phoneNumber, countryCode);
        }
        this$0.dismiss();
    }
    /**
     * Reads both prefill values, each null when absent, and builds the controller with the child
     * fragment manager and the phoneNumberLayout view, which is null if the binding is gone.
     * Adding the controller as a lifecycle observer lets it follow this fragment's lifecycle.
     */
    private final void setupController(){
        PhoneNumberLayoutBinding phoneNumberView=null;
        FragmentManager childFragmentManager=getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager,"getChildFragmentManager(...)");
        Bundle arguments = getArguments();
        String phoneNumber = arguments!=null?arguments.getString("PHONE_NUMBER"):null;
        Bundle arguments2 = getArguments();
        String countryCode = arguments2!=null?arguments2.getString("COUNTRY_CODE"):null;
        PhoneNumberBinding phoneNumberBinding=this.binding;
        if(phoneNumberBinding!=null){
            phoneNumberView= phoneNumberBinding.phoneNumberLayout;
        }

        LocoPhoneNumberController phoneNumberController = new LocoPhoneNumberController(childFragmentManager, phoneNumber, countryCode, phoneNumberView);
        this.getLifecycle().addObserver(phoneNumberController);
        this.controller=phoneNumberController;
    }

    @Override
    public int getThemeResId() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    /** Companion.create, for Kotlin callers (the Java field Companion hides the companion there). */
    public static PhoneNumberDialog newInstance(@Nullable PhoneNumberDetails phoneNumberDetails) {
        return Companion.create(phoneNumberDetails);
    }

    /**
     * A null argument throws through the Kotlin parameter check.
     */
    public final void setCallbackInterface(@NonNull ContactSheetListener callbackInterface) {
        Intrinsics.checkNotNullParameter(callbackInterface,"callbackInterface");
        this.callbackInterface = callbackInterface;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding =PhoneNumberBinding.inflate(inflater);
        setRootView(binding != null ? binding.getRoot() : null);
        initViews();
        return this.getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener hears onSheetDismissed before the superclass handles the dismissal.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ContactSheetListener contactSheetListener = this.callbackInterface;
        if (contactSheetListener != null) {
            contactSheetListener.onSheetDismissed();
        }
        super.onDismiss(dialog);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The controller is built before the submit listener is wired, so a submit finds it in
        // place.
        this.setupController();
        this.bindClickListeners();
        PhoneNumberBinding phoneNumberBinding=this.binding;
        if(phoneNumberBinding!=null){
            // The sheet takes its number in the controller's field; the list's own input is not read.
            phoneNumberBinding.inputContainer.setVisibility(View.GONE);
            phoneNumberBinding.contactsButton.setVisibility(View.GONE);
        }
        TextView textView=phoneNumberBinding!=null?phoneNumberBinding.submitButton:null;
        if(textView!=null){
            // The done label goes through capitalizeWords before it becomes the submit button's
            // text.
            String string = this.getString(R.string.done);
            Intrinsics.checkNotNullExpressionValue(string,"getString(...)");
            textView.setText(StringExtensionsKt.capitalizeWords(string));
        }
    }


}
