package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.user.login.SupportContactView;

/**
 * Data-binding class of layout fragment_number_login (the phone-number sign-in); the mapper builds
 * its app.binding.FragmentNumberLoginBinding.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    public final ImageView ivBackground;
    public final CountryCodeSpinner etPhone;
    public final Button btnContinue;
    public final ProgressBar progressBar;
    public final LayoutPleaseRegisterBinding includePleaseRegister;
    public final SupportContactView layoutSupportLinks;
    public final TextView support;

    protected FragmentLoginBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivBackground, CountryCodeSpinner etPhone, Button btnContinue, ProgressBar progressBar,
            LayoutPleaseRegisterBinding includePleaseRegister, SupportContactView layoutSupportLinks,
            TextView support) {
        super(bindingComponent, root, localFieldCount);
        this.ivBackground = ivBackground;
        this.etPhone = etPhone;
        this.btnContinue = btnContinue;
        this.progressBar = progressBar;
        this.includePleaseRegister = includePleaseRegister;
        this.layoutSupportLinks = layoutSupportLinks;
        this.support = support;
    }
}
