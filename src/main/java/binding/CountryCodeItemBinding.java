package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;

/** Data-binding class of layout country_code_item. */
public abstract class CountryCodeItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView flagText;
    public final TextView nameText;
    public final View selectedIndicator;

    protected CountryCodeItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
            TextView flagText, TextView nameText, View selectedIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.flagText = flagText;
        this.nameText = nameText;
        this.selectedIndicator = selectedIndicator;
    }

    public static CountryCodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.country_code_item, parent, attachToParent);
    }
}
