package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accesscontrol.NavigationPermissionsManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.injection.MaintenanceDataManager;
import app.ui.extensions.ViewUtilsKt;
import com.google.android.material.chip.ChipGroup;
import com.ixlevio.maintenanceReminders.activities.ServiceRecordNavigationActivity;
import com.ixlevio.maintenanceReminders.fragments.MaintenanceSearchFragment;
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel;
import androidx.fragment.app.Fragment;
import com.ixlevio.splash.SplashActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service record form's task picker: lists the backend's tasks, searches them, and hands the ticked ones back to the form. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTaskSearchTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getMaintenancePermissions() != null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                MaintenanceDataManager.Companion.getInstance().refreshServiceTasks(ok -> Unit.INSTANCE, cont));
    }

    @Test
    public void picksATaskFoundBySearch() {
        // the form the reminder sheet's "mark done" opens for reminder 951 (task "Engine oil change")
        Intent form = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ixlevio.maintenanceReminders.activities.ServiceRecordNavigationActivity")
                .putExtra("category", "Service record")
                .putExtra("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
                .putExtra("KEY_ACTION", "ACTION_SERVICE_REMINDER_DETAILS")
                .putExtra("key_service_reminder_id", 951);
        ServiceRecordNavigationActivity activity = Robolectric.buildActivity(ServiceRecordNavigationActivity.class, form).setup().get();
        TextView title = activity.findViewById(R.id.title_value_et);
        StartTest.waitFor(() -> "Oil change".equals(title.getText().toString()));

        // back from the picker steps back to the form, not out of the screen
        activity.findViewById(R.id.select_type_tv).performClick();
        searchScreen(activity);
        activity.onBackPressed();
        StartTest.waitFor(() -> activity.findViewById(R.id.select_type_tv) != null && activity.findViewById(R.id.select_type_tv).isShown());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.select_type_tv).performClick();
        View search = searchScreen(activity);
        RecyclerView tasks = search.findViewById(R.id.recycler_view);
        assertEquals(List.of("Select service tasks", "Engine oil change", "Tyre rotation"), titles(tasks, 3));
        assertFalse(search.findViewById(R.id.done_button).isEnabled());

        TextView field = ViewUtilsKt.getSearchEditText((SearchView) search.findViewById(R.id.search_bar));
        field.requestFocus();
        field.setText("tyre");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("Tyre rotation"), titles(tasks, 1));

        tasks.getChildAt(0).performClick();
        View done = search.findViewById(R.id.done_button);
        StartTest.waitFor(done::isEnabled);
        done.performClick();

        // back on the form, both tasks are chips now
        StartTest.waitFor(() -> activity.findViewById(R.id.select_type_tv) != null && activity.findViewById(R.id.select_type_tv).isShown());
        ChipGroup chips = activity.findViewById(R.id.chip_group);
        StartTest.waitFor(() -> chips.getChildCount() == 2);

        // the tasks can't be loaded again (the server is gone): the loader still goes away
        server.stop();
        activity.findViewById(R.id.select_type_tv).performClick();
        searchScreen(activity);
        ServiceRecordActivityViewModel model = new ViewModelProvider(activity).get(ServiceRecordActivityViewModel.class);
        StartTest.waitFor(() -> Boolean.FALSE.equals(model.getShowLoaderLiveData().getValue()));
    }

    /** The task picker's view, once the form has navigated to it. */
    private static View searchScreen(ServiceRecordNavigationActivity activity) {
        View[] view = new View[1];
        StartTest.waitFor(() -> {
            for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment f : host.getChildFragmentManager().getFragments()) {
                    if (f instanceof MaintenanceSearchFragment && f.getView() != null) view[0] = f.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    private static List<String> titles(RecyclerView list, int count) {
        List<String> titles = new ArrayList<>();
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            titles.clear();
            for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title_text)).getText().toString());
            return titles.size() == count;
        });
        return titles;
    }
}
