package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.ixlevio.R;
import com.ixlevio.user.login.SupportContactView;

/** Binding of the data-bound layout fragment_number_login, as DataBinderMapperImpl builds it. */
public class FragmentNumberLoginBinding extends FragmentLoginBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.btn_continue, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.include_please_register, 5);
        sViewsWithIds.put(R.id.layout_support_links, 6);
        sViewsWithIds.put(R.id.support, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentNumberLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentNumberLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                CountryCodeSpinner.bind((View) bindings[2]),
                (Button) bindings[3],
                (ProgressBar) bindings[4],
                LayoutPleaseRegisterBinding.bind((View) bindings[5]),
                (SupportContactView) bindings[6],
                (TextView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout has no binding expressions: the screen sets its views itself. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
