/*
 * Lets the user create a new entity by entering a name, email, phone, password and password
 * confirmation, then submits them as an AddUserRequest through a shared ContactFilters view model.
 * onCreateView inflates and stores the binding. initViews fills in the title and the name field
 * from the "entity_type" and "entity_value" arguments, builds the phone controller and wires the
 * click listeners. On submit, the validated phone parts and field texts go to validateInputs, and
 * only if that passes is the loader shown and the LiveData returned by addEntity observed. The
 * result handler either toasts and navigates to the entity details screen, or hides the loader and
 * toasts the error.
 */
package com.ixlevio.documents.fragments;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import binding.AddUserBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.image.AppResourceIds;
import app.image.ResourceIds;

import com.ixlevio.common.controller.PhoneNumberController;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.documents.models.AddUserRequest;
import com.ixlevio.documents.models.DocumentSearch;

import app.documents.EntityLabelProvider;
import app.documents.EntityViewModel;
import app.ui.extensions.ViewUtilsKt;
import app.util.ToastUtils;
import app.config2.ResultHolder;

import viewmodel.ContactFilters;

/**
 * Fragment for adding a new user with authentication details.
 */
public final class AddUserFragment extends AbstractDocumentFragment {
    /**
     * Resolved on the first getValue. The ContactFilters instance is scoped to the owner from
     * FragmentProvider and built with the factory chosen by ViewModelFactoryProvider.
     */
    private final Lazy viewModelLazy;
    /**
     * Null until onCreateView assigns it, so read it through getBinding, which fails loudly
     * instead of returning null.
     */
    public AddUserBinding binding;
    /**
     * Stays null until setupPhoneNumberController runs. onSubmitClicked then checks for null and
     * sends no phone parts.
     */
    private PhoneNumberController phoneNumberController;

    public AddUserFragment() {
        super();
        Function0 ownerProducer = new FragmentProvider(this);
        // The owner is computed once and the same lazy is passed to the store, extras and factory
        // providers, so all three resolve against one owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContactFilters.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    public final AddUserBinding getBinding() {
        AddUserBinding addUserBinding = this.binding;
        if (addUserBinding != null) {
            return addUserBinding;
        }
        // Throws UninitializedPropertyAccessException naming "binding", so the return below is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public String getScreenTitle() {
        return "Document Add User Fragment";
    }

    @Override
    public void initViews() {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments. The hint for the "entity_type" value becomes the screen title.
        String entityHint = EntityLabelProvider.INSTANCE.getEntityHint(requireArguments().getString("entity_type"));
        setActivityTitle(entityHint);
        // Creates the controller before the submit listener is attached, so a tap after initViews
        // finds it set.
        setupPhoneNumberController();
        // Pre-fills the name with the "entity_value" argument. If that key is absent, null is
        // passed to setText.
        getBinding().nameEt.setText(requireArguments().getString("entity_value"));
        final AddUserFragment view = this;
        getBinding().submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                AddUserFragment.onSubmitClicked(view, view2);
            }
        });
        getBinding().showPasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                AddUserFragment.togglePasswordVisibility(view, view2);
            }
        });
        getBinding().showConfirmPasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                AddUserFragment.toggleConfirmPasswordVisibility(view, view2);
            }
        });
    }

    private final void setupPhoneNumberController() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The controller places its input into phoneNumberLayout and uses the child fragment
        // manager for any fragments it shows.
        PhoneNumberController controller = new PhoneNumberController(childFragmentManager, null, null, AppResourceIds.phoneNumberHint, getBinding().phoneNumberLayout);
        // Registered on the view lifecycle rather than the fragment's, so it follows the view
        // being created and destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(controller);
        this.phoneNumberController = controller;
    }

    private final ContactFilters getViewModel() {
        // The first call creates or fetches the model from the owner's store, and later calls
        // reuse that same instance.
        return (ContactFilters) this.viewModelLazy.getValue();
    }

    private static final void onSubmitClicked(AddUserFragment fragment, View it) {
        String countryCode = null;
        String phoneNumber = null;
        PhoneNumberController phoneNumberController = fragment.phoneNumberController;
        if (phoneNumberController != null) {
            Triple validatedPhone = phoneNumberController.getValidatedPhone(false);
            // country code and number are taken only when the first element is true
            if (validatedPhone != null && (Boolean) validatedPhone.getFirst()) {
                // A valid phone with no country model still yields a number. In that case
                // countryCode stays null while phoneNumber is set.
                CountryCodesModel countryCodesModel = (CountryCodesModel) validatedPhone.getSecond();
                if (countryCodesModel != null) {
                    countryCode = countryCodesModel.getCountry_code();
                }
                phoneNumber = (String) validatedPhone.getThird();
            }
        }
        ContactFilters viewModel = fragment.getViewModel();
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        String valueOf = String.valueOf(fragment.getBinding().nameEt.getText());
        String valueOf2 = String.valueOf(fragment.getBinding().emailEt.getText());
        String valueOf3 = String.valueOf(fragment.getBinding().passwordEt.getText());
        String valueOf4 = String.valueOf(fragment.getBinding().confirmPasswordEt.getText());
        // When the controller is missing or the phone fails validation, both phone arguments reach
        // validateInputs as null.
        if (viewModel.validateInputs(valueOf, valueOf2, countryCode, phoneNumber, valueOf3, valueOf4)) {
            LinearLayout llLoader = fragment.getBinding().loaderLayout.llLoader;
            // Shown before the request. It is hidden again only in onAddUserResult, when a value
            // or an error arrives.
            ViewUtilsKt.show(llLoader);
            EntityViewModel entityViewModel = fragment.getViewModel();
            // Defaults to an empty string here, whereas the other reads of "entity_type" yield
            // null when the key is missing.
            String string = fragment.requireArguments().getString("entity_type", "");
            // The request reads the fields again instead of reusing the strings that were just
            // validated.
            LiveData entity = entityViewModel.addEntity(string, new AddUserRequest(String.valueOf(fragment.getBinding().nameEt.getText()), String.valueOf(fragment.getBinding().emailEt.getText()), countryCode, phoneNumber, String.valueOf(fragment.getBinding().passwordEt.getText()), String.valueOf(fragment.getBinding().confirmPasswordEt.getText())));
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Observer observer = result -> onAddUserResult(fragment, (ResultHolder) result);
            // Attaches the observer only when the returned LiveData has none, so a LiveData that
            // is already observed does not receive a second observer.
            if (!entity.hasObservers()) {
                entity.observe(viewLifecycleOwner, observer);
            }
        }
    }

    private static final void onAddUserResult(AddUserFragment fragment, ResultHolder it) {
        // The value and the error are checked independently. A holder carrying both would navigate
        // first and then toast the error.
        DocumentSearch document = (DocumentSearch) it.getValue();
        if (document != null) {
            LinearLayout llLoader = fragment.getBinding().loaderLayout.llLoader;
            ViewUtilsKt.hide(llLoader);
            String docTitle = EntityLabelProvider.INSTANCE.getEntityName(fragment.requireArguments().getString("entity_type"));
            String string = fragment.getString(AppResourceIds.entityAddedMessage);
            // The first placeholder receives the entity name for the type, and the second receives
            // the current text of the name field.
            String format = String.format(string, docTitle, fragment.getBinding().nameEt.getText());
            ToastUtils.showShortToast(format);
            int i = ResourceIds.entityDetailsFragment;
            Bundle bundle = new Bundle();
            bundle.putString("entity_type", fragment.requireArguments().getString("entity_type"));
            // The numeric id is passed as a string, matching the other string extras the details
            // screen is given.
            bundle.putString("entity_id", String.valueOf(document.getId()));
            bundle.putString("entity_value", document.getValuePoint1());
            bundle.putString("entity_heading", docTitle);
            // Marks the details screen as having been opened from this add flow.
            bundle.putString("entry_source", "add_new_entity");
            fragment.navigateTo(i, bundle);
        }
        Throwable error = it.getError();
        if (error != null) {
            LinearLayout llLoader2 = fragment.getBinding().loaderLayout.llLoader;
            ViewUtilsKt.hide(llLoader2);
            // Shows the throwable's message, which can be null.
            ToastUtils.showShortToast(error.getMessage());
        }
    }

    private static final void togglePasswordVisibility(AddUserFragment fragment, View it) {
        LocoTextInputEditText passwordEt = fragment.getBinding().passwordEt;
        ImageView showPasswordIv = fragment.getBinding().showPasswordIv;
        // The shared helper switches the field between hidden and visible text and updates the eye
        // icon to match.
        ViewUtilsKt.togglePasswordVisibility(passwordEt, showPasswordIv);
    }

    private static final void toggleConfirmPasswordVisibility(AddUserFragment fragment, View it) {
        LocoTextInputEditText confirmPasswordEt = fragment.getBinding().confirmPasswordEt;
        ImageView showConfirmPasswordIv = fragment.getBinding().showConfirmPasswordIv;
        ViewUtilsKt.togglePasswordVisibility(confirmPasswordEt, showConfirmPasswordIv);
    }

    public final void setBinding(AddUserBinding addUserBinding) {
        this.binding = addUserBinding;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent container. The result is stored first, so the getBinding call
        // below finds it set.
        setBinding(AddUserBinding.inflate(inflater));
        AddUserBinding inflate = getBinding();
        return inflate.getRoot();
    }
}
