/*
 * Shows a form for adding a driver with a name and a phone number, and submits it through the view
 * model. onCreateView stores the binding, and onViewReady2 sets the title, prefills the name,
 * builds the phone controller and wires the submit button. On submit the validated phone and the
 * name go to validateInput, then to addEntity under the "entity_type" argument, with one observer
 * on the result. A result value navigates onward with the new entity's id and value; an error
 * hides the loader and is toasted.
 */
package com.ixlevio.documents.fragments;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Triple;
import kotlin.Unit;

import app.binding.AddDriverBinding;

import kotlin.jvm.internal.Reflection;
import app.base.BaseNavigationFragment;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixlevio.documents.models.AddDriverRequest;
import com.ixlevio.documents.models.DocumentSearch;

import documents.viewmodel.AddDriverViewModel;

import java.util.Arrays;

public final class AddDriverFragment extends BaseNavigationFragment {
    public AddDriverBinding binding;
    private PhoneNumberController phoneNumberController;
    /**
     * Resolved lazily on first getValue, with this fragment as the ViewModelStoreOwner.
     */
    private final Lazy viewModel;

    public AddDriverFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE means no locking, so the owner lazy must stay on one thread.
        // This one lazy is shared by the store, extras and factory producers.
        Lazy lazyA = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddDriverViewModel.class), new ViewModelStoreProvider(lazyA), new CreationExtrasProvider(null, lazyA), new FactoryProvider(this, lazyA));
    }

    private final AddDriverViewModel getViewModel() {
        return (AddDriverViewModel) this.viewModel.getValue();
    }

    /**
     * The value and the error branches are not exclusive, and both hide the loader. The toast
     * names the entity type first and the name field's text second, read when the result arrives.
     */
    private static final void onAddResult$lambda$4(AddDriverFragment addDriverFragment, ResultHolder resultHolder) {
        Intrinsics.checkNotNullParameter(resultHolder, "it");
        DocumentSearch documentSearch = (DocumentSearch) resultHolder.getValue();
        if (documentSearch != null) {
            LinearLayout linearLayout = addDriverFragment.getBinding().loaderLayout.llLoader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llLoader");
            ViewUtilsKt.setGone(linearLayout);
            EntityLabelProvider entityLabelProvider = EntityLabelProvider.INSTANCE;
            String heading = entityLabelProvider.getEntityName(addDriverFragment.requireArguments().getString("entity_type"));
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = addDriverFragment.getString(AppResourceIds.entityAddedMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String message = String.format(string, Arrays.copyOf(new Object[]{heading, addDriverFragment.getBinding().nameEt.getText()}, 2));
            Intrinsics.checkNotNullExpressionValue(message, "format(...)");
            ToastUtils.showShortToast(message);
            int destinationId = ResourceIds.driverAddedDestination;
            Bundle bundle = new Bundle();
            // The destination receives the type, the id as a string, the first value point, the
            // heading and the fixed "add_new_entity" source tag.
            bundle.putString("entity_type", addDriverFragment.requireArguments().getString("entity_type"));
            bundle.putString("entity_id", String.valueOf(documentSearch.getId()));
            bundle.putString("entity_value", documentSearch.getValuePoint1());
            bundle.putString("entity_heading", heading);
            bundle.putString("entry_source", "add_new_entity");
            Unit unit = Unit.INSTANCE;
            addDriverFragment.navigateTo(destinationId, bundle);
        }
        Throwable error = resultHolder.getError();
        if (error != null) {
            LinearLayout linearLayout2 = addDriverFragment.getBinding().loaderLayout.llLoader;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llLoader");
            ViewUtilsKt.setGone(linearLayout2);
            ToastUtils.showShortToast(error.getMessage());
        }
    }

    /**
     * Submit handler: reads the phone, validates name and phone, then sends the request and
     * observes its result.
     */
    private static final void onViewReady2$lambda$2$lambda$1(AddDriverFragment addDriverFragment, View view) {
        PhoneNumberController phoneNumberController = addDriverFragment.phoneNumberController;
        // The Triple is (valid flag, country model, number). A null controller leaves country code
        // and phone null.
        Triple validatedPhone = phoneNumberController != null ? phoneNumberController.getValidatedPhone(false) : null;
        // Country code and number are only taken from a phone the controller reports as valid
        if (validatedPhone != null && !((Boolean) validatedPhone.getFirst()).booleanValue()) {
            validatedPhone = null;
        }
        String countryCode = null;
        String phone = null;
        if (validatedPhone != null) {
            CountryCodesModel countryCodesModel = (CountryCodesModel) validatedPhone.getSecond();
            // A missing country model keeps the number but sends a null country code.
            if (countryCodesModel != null) {
                countryCode = countryCodesModel.getCountry_code();
            }
            phone = (String) validatedPhone.getThird();
        }
        // String.valueOf yields "null" for a null text. The same three values are later placed in
        // the request.
        if (addDriverFragment.getViewModel().validateInput(String.valueOf(addDriverFragment.getBinding().nameEt.getText()), countryCode, phone)) {
            LinearLayout linearLayout = addDriverFragment.getBinding().loaderLayout.llLoader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llLoader");
            ViewUtilsKt.makeVisible(linearLayout);
            EntityViewModel viewModel = addDriverFragment.getViewModel();
            // The "" default keeps addEntity from getting a null type.
            String string = addDriverFragment.requireArguments().getString("entity_type", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            LiveData liveData = viewModel.addEntity(string, new AddDriverRequest(String.valueOf(addDriverFragment.getBinding().nameEt.getText()), countryCode, phone));
            LifecycleOwner viewLifecycleOwner = addDriverFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            Observer observer = result -> onAddResult$lambda$4(addDriverFragment, (ResultHolder) result);
            // An observer is only added when the LiveData has none, so the handler is attached at
            // most once per LiveData instance, scoped to the view lifecycle.
            if (!liveData.hasObservers()) {
                liveData.observe(viewLifecycleOwner, observer);
            }
        }
    }

    /**
     * Needs the binding for the phone layout. The controller observes the view lifecycle and is
     * stored for the submit handler.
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
        return "Document Add Driver Fragment";
    }

    @Override
    public void onViewReady2() {
        setActivityTitle(EntityLabelProvider.INSTANCE.getEntityHint(requireArguments().getString("entity_type")));
        setupPhoneNumberController();
        // A missing "entity_value" leaves the name field with null text.
        getBinding().nameEt.setText(requireArguments().getString("entity_value"));
        getBinding().submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddDriverFragment.onViewReady2$lambda$2$lambda$1(AddDriverFragment.this, view);
            }
        });
    }

    /**
     * Throws if the binding is read before onCreateView has set it.
     */
    public final AddDriverBinding getBinding() {
        AddDriverBinding addDriverBinding = this.binding;
        if (addDriverBinding != null) {
            return addDriverBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(AddDriverBinding addDriverBinding) {
        Intrinsics.checkNotNullParameter(addDriverBinding, "<set-?>");
        this.binding = addDriverBinding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        setBinding(AddDriverBinding.inflate(layoutInflater));
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the controller of the destroyed view; the next onViewReady2 creates a new one.
        this.phoneNumberController = null;
    }
}
