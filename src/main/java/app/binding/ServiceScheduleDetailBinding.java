package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout service_schedule_detail. */
public final class ServiceScheduleDetailBinding {
    private final LinearLayout root;
    public final ViewLoaderBinding layoutLoader;
    public final RecyclerView serviceScheduleRv;

    private ServiceScheduleDetailBinding(LinearLayout root, ViewLoaderBinding layoutLoader, RecyclerView serviceScheduleRv) {
        this.root = root;
        this.layoutLoader = layoutLoader;
        this.serviceScheduleRv = serviceScheduleRv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ServiceScheduleDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServiceScheduleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.service_schedule_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ServiceScheduleDetailBinding bind(View view) {
        return new ServiceScheduleDetailBinding((LinearLayout) view,
                ViewLoaderBinding.bind(view.findViewById(R.id.layout_loader)),
                view.findViewById(R.id.service_schedule_rv));
    }
}
