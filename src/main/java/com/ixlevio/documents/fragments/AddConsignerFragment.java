/*
 * Shows a form for adding a consigner with name, username, phone, password and confirm-password
 * fields, and submits it through the view model. onCreateView inflates and stores the binding,
 * then onViewReady2 fills the title and name, builds the phone controller and attaches the click
 * handlers; getBinding throws if it is reached before onCreateView. On submit the phone
 * controller's result and the field texts go to validateInput, and only if that passes does the
 * loader show and addEntity run with the "entity_type" argument. The observed result either
 * navigates onward with the new entity's id and value, or hides the loader and toasts the error.
 */
package com.ixlevio.documents.fragments;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Triple;
import kotlin.Unit;

import app.binding.AddConsignerBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.image.AppResourceIds;
import app.image.ResourceIds;

import app.ui.extensions.ViewUtilsKt;

import app.util.ToastUtils;

import app.config2.ResultHolder;

import app.documents.EntityLabelProvider;
import app.documents.EntityViewModel;

import com.ixlevio.common.controller.PhoneNumberController;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.documents.models.AddConsignerRequest;
import com.ixlevio.documents.models.DocumentSearch;

import documents.viewmodel.AddConsignerViewModel;

import java.util.Arrays;

public final class AddConsignerFragment extends AbstractDocumentFragment {
    public AddConsignerBinding binding;
    private PhoneNumberController phoneNumberController;
    /**
     * Resolved on first getValue; the fragment itself is the ViewModelStoreOwner, reached through
     * FragmentProvider and ViewModelStoreOwnerProvider.
     */
    private final Lazy viewModel;

    public AddConsignerFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner lazy must only be read from one
        // thread. The same lazy feeds the store, extras and factory producers below, so all three
        // see one owner.
        Lazy lazyA = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // No extras producer is given (null), so CreationExtrasProvider falls back to the owner's
        // default extras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddConsignerViewModel.class), new ViewModelStoreProvider(lazyA), new CreationExtrasProvider(null, lazyA), new FactoryProvider(this, lazyA));
    }

    private final AddConsignerViewModel getViewModel() {
        return (AddConsignerViewModel) this.viewModel.getValue();
    }

    /**
     * The value and the error are checked independently, so a holder carrying both would navigate
     * and then also toast the error. The loader is hidden in either branch.
     */
    private static final void onAddResult$lambda$6(AddConsignerFragment addConsignerFragment, ResultHolder resultHolder) {
        Intrinsics.checkNotNullParameter(resultHolder, "it");
        DocumentSearch documentSearch = (DocumentSearch) resultHolder.getValue();
        if (documentSearch != null) {
            LinearLayout linearLayout = addConsignerFragment.getBinding().loaderLayout.llLoader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llLoader");
            ViewUtilsKt.setGone(linearLayout);
            EntityLabelProvider entityLabelProvider = EntityLabelProvider.INSTANCE;
            // getString here may return null when "entity_type" is absent, and that null is passed
            // on as is, unlike the submit path, which defaults to "".
            String heading = entityLabelProvider.getEntityName(addConsignerFragment.requireArguments().getString("entity_type"));
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = addConsignerFragment.getString(AppResourceIds.entityAddedMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The template gets the entity name first and the name field's text second. The text
            // is read when the result arrives, not when submit was pressed, so edits made while
            // loading show in the toast.
            String message = String.format(string, Arrays.copyOf(new Object[]{heading, addConsignerFragment.getBinding().nameEt.getText()}, 2));
            Intrinsics.checkNotNullExpressionValue(message, "format(...)");
            ToastUtils.showShortToast(message);
            int destinationId = ResourceIds.consignerAddedDestination;
            Bundle bundle = new Bundle();
            // The next screen gets the entity type, the new id as a string, its first value point,
            // the heading and a fixed source tag marking that it came from this add flow.
            bundle.putString("entity_type", addConsignerFragment.requireArguments().getString("entity_type"));
            bundle.putString("entity_id", String.valueOf(documentSearch.getId()));
            bundle.putString("entity_value", documentSearch.getValuePoint1());
            bundle.putString("entity_heading", heading);
            bundle.putString("entry_source", "add_new_entity");
            Unit unit = Unit.INSTANCE;
            addConsignerFragment.navigateTo(destinationId, bundle);
        }
        Throwable error = resultHolder.getError();
        if (error != null) {
            LinearLayout linearLayout2 = addConsignerFragment.getBinding().loaderLayout.llLoader;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llLoader");
            ViewUtilsKt.setGone(linearLayout2);
            ToastUtils.showShortToast(error.getMessage());
        }
    }

    /**
     * Submit handler: gathers the phone, validates all fields, then starts the add request and
     * attaches one observer to its result.
     */
    private static final void onViewReady2$lambda$4$lambda$1(AddConsignerFragment addConsignerFragment, View view) {
        PhoneNumberController phoneNumberController = addConsignerFragment.phoneNumberController;
        // The Triple is read as (valid flag, country model, number). A null controller, as after
        // onDestroyView, leaves both countryCode and phone null.
        Triple validatedPhone = phoneNumberController != null ? phoneNumberController.getValidatedPhone(false) : null;
        // Country code and number are only taken from a phone the controller reports as valid
        if (validatedPhone != null && !((Boolean) validatedPhone.getFirst()).booleanValue()) {
            validatedPhone = null;
        }
        String countryCode = null;
        String phone = null;
        if (validatedPhone != null) {
            CountryCodesModel countryCodesModel = (CountryCodesModel) validatedPhone.getSecond();
            // A missing country model still lets the number through, with a null country code.
            if (countryCodesModel != null) {
                countryCode = countryCodesModel.getCountry_code();
            }
            phone = (String) validatedPhone.getThird();
        }
        // String.valueOf turns a null text into the literal "null" rather than failing.
        // validateInput gets exactly the values later put in the request, in the same order.
        if (addConsignerFragment.getViewModel().validateInput(String.valueOf(addConsignerFragment.getBinding().nameEt.getText()), String.valueOf(addConsignerFragment.getBinding().usernameEt.getText()), countryCode, phone, String.valueOf(addConsignerFragment.getBinding().passwordEt.getText()), String.valueOf(addConsignerFragment.getBinding().confirmPasswordEt.getText()))) {
            LinearLayout linearLayout = addConsignerFragment.getBinding().loaderLayout.llLoader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llLoader");
            ViewUtilsKt.makeVisible(linearLayout);
            EntityViewModel viewModel = addConsignerFragment.getViewModel();
            // Defaults to "" so addEntity never receives a null type.
            String string = addConsignerFragment.requireArguments().getString("entity_type", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The last two request fields are always sent as null from this screen.
            LiveData liveData = viewModel.addEntity(string, new AddConsignerRequest(String.valueOf(addConsignerFragment.getBinding().nameEt.getText()), String.valueOf(addConsignerFragment.getBinding().usernameEt.getText()), countryCode, phone, String.valueOf(addConsignerFragment.getBinding().passwordEt.getText()), String.valueOf(addConsignerFragment.getBinding().confirmPasswordEt.getText()), null, null));
            LifecycleOwner viewLifecycleOwner = addConsignerFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            Observer observer = result -> onAddResult$lambda$6(addConsignerFragment, (ResultHolder) result);
            // If the returned LiveData already has an observer, none is added, so the result
            // handler is attached at most once per LiveData instance. The observer is bound to the
            // view lifecycle and stops when the view is destroyed.
            if (!liveData.hasObservers()) {
                liveData.observe(viewLifecycleOwner, observer);
            }
        }
    }

    /**
     * Toggles masking of the password field, with the eye icon passed along for ViewUtilsKt to
     * update.
     */
    private static final void onViewReady2$lambda$4$lambda$3(AddConsignerFragment addConsignerFragment, View view) {
        LocoTextInputEditText locoTextInputEditText = addConsignerFragment.getBinding().passwordEt;
        Intrinsics.checkNotNullExpressionValue(locoTextInputEditText, "passwordEt");
        ImageView imageView = addConsignerFragment.getBinding().showPasswordIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "showPasswordIv");
        ViewUtilsKt.togglePasswordVisibility(locoTextInputEditText, imageView);
    }

    /**
     * Same toggle for the confirm-password field and its own icon.
     */
    private static final void onViewReady2$lambda$4$lambda$5(AddConsignerFragment addConsignerFragment, View view) {
        LocoTextInputEditText locoTextInputEditText = addConsignerFragment.getBinding().confirmPasswordEt;
        Intrinsics.checkNotNullExpressionValue(locoTextInputEditText, "confirmPasswordEt");
        ImageView imageView = addConsignerFragment.getBinding().showConfirmPasswordIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "showConfirmPasswordIv");
        ViewUtilsKt.togglePasswordVisibility(locoTextInputEditText, imageView);
    }

    /**
     * The controller works with the child fragment manager and the bound phone layout, so the
     * binding must already exist. Adding it as a view-lifecycle observer ties it to this view's
     * lifetime, and the field is how the submit handler reaches it.
     */
    private final void setupPhoneNumberController() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        PhoneNumberController phoneNumberController = new PhoneNumberController(childFragmentManager, null, null, AppResourceIds.phoneNumberLabel, getBinding().phoneNumberLayout);
        getViewLifecycleOwner().getLifecycle().addObserver(phoneNumberController);
        this.phoneNumberController = phoneNumberController;
    }

    @Override
    public String getScreenTitle() {
        return "Document Add Consigner Fragment";
    }

    @Override
    public void onViewReady2() {
        // The title is the hint text for the entity type passed in arguments.
        setActivityTitle(EntityLabelProvider.INSTANCE.getEntityHint(requireArguments().getString("entity_type")));
        setupPhoneNumberController();
        // Prefills the name from "entity_value"; a missing value sets null text.
        getBinding().nameEt.setText(requireArguments().getString("entity_value"));
        getBinding().submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddConsignerFragment.onViewReady2$lambda$4$lambda$1(AddConsignerFragment.this, view);
            }
        });
        getBinding().showPasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddConsignerFragment.onViewReady2$lambda$4$lambda$3(AddConsignerFragment.this, view);
            }
        });
        getBinding().showConfirmPasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddConsignerFragment.onViewReady2$lambda$4$lambda$5(AddConsignerFragment.this, view);
            }
        });
    }

    /**
     * The binding is only set in onCreateView; reading it earlier throws an uninitialized-property
     * exception.
     */
    public final AddConsignerBinding getBinding() {
        AddConsignerBinding addConsignerBinding = this.binding;
        if (addConsignerBinding != null) {
            return addConsignerBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(AddConsignerBinding addConsignerBinding) {
        Intrinsics.checkNotNullParameter(addConsignerBinding, "<set-?>");
        this.binding = addConsignerBinding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates without a parent; the root returned next becomes the fragment's view.
        setBinding(AddConsignerBinding.inflate(layoutInflater));
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the controller built for the destroyed view; onViewReady2 builds a fresh one for
        // the next view.
        this.phoneNumberController = null;
    }
}
