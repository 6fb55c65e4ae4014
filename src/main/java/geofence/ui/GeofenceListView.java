package geofence.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.geofence.GeofenceAdapter;
import app.geofence.ui.GeofenceEvent;
import app.geofence.ui.GeofenceListManager;
import app.geofence.ui.GeofenceSelectionListener;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.user.geofence.model.Geofence;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the manager's geofences, keeps the selected one in the manager, and asks for the next
 * page when the list is scrolled to its end.
 */
public final class GeofenceListView implements GeofenceSelectionListener {
    private final RecyclerView recyclerView;
    private final GeofenceListManager manager;
    private final GeofenceAdapter adapter;

    public GeofenceListView(RecyclerView recyclerView, Context context, GeofenceListManager manager) {
        this.recyclerView = recyclerView;
        this.manager = manager;
        this.adapter = new GeofenceAdapter(manager.getGeofences(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    GeofenceListView.this.manager.loadGeofences();
                }
            }
        });
        ViewUtilsKt.registerEventBus(this);
        manager.loadGeofences();
    }

    @Override
    public void onGeofenceSelected(Geofence geofence, int position) {
        manager.setSelectedGeofence(geofence);
        EventBus.getDefault().post(new GeofenceEvent("hide_soft_keyboard"));
        EventBus.getDefault().post(new GeofenceEvent("show_geofence_on_map", geofence));
        EventBus.getDefault().post(new GeofenceEvent("show_edit_button"));
    }

    public void onDestroy() {
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeofenceEvents(GeofenceEvent event) {
        switch (event.getMessage()) {
            case "refresh_visible_list":
                adapter.notifyDataSetChanged();
                break;
            case "show_default_selected":
                adapter.setSelectedPosition(0);
                onGeofenceSelected(manager.getGeofences().get(0), 0);
                adapter.notifyDataSetChanged();
                break;
            case "no_search_result_found":
                adapter.setSelectedPosition(-1);
                manager.setSelectedGeofence(null);
                EventBus.getDefault().post(new GeofenceEvent("hide_edit_button"));
                break;
        }
    }
}
