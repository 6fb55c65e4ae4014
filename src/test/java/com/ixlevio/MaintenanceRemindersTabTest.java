package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.api.PartnerApi;
import app.injection.ServiceRepository;
import app.injection2.AppComponentHolder;
import com.ixlevio.maintenanceReminders.fragments.MaintenanceRemindersFragment;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;

/** The maintenance home tab: the service reminders the backend holds, counted per status tab and narrowed by a tab's choice. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceRemindersTabTest extends TestBackend.SignedIn {
    @Test
    public void listsTheRemindersAndNarrowsThemByStatusTab() {
        // the home creates the tab with newInstance and its tab host asks it to refresh when it is shown
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MaintenanceRemindersFragment tab = MaintenanceRemindersFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.refresh();

        ViewGroup tabs = home.findViewById(R.id.custom_tabs_container);
        StartTest.waitFor(() -> tabs.getChildCount() == 4 && "3".equals(subtitle(tabs.getChildAt(0))));
        assertEquals("1", subtitle(tabs.getChildAt(3)));

        RecyclerView list = home.findViewById(R.id.service_reminder_rv);
        assertEquals(List.of("Oil change", "Tyre rotation", "Oil change"), titles(list, server.collection("reminders").size()));

        tabs.getChildAt(3).performClick();
        assertEquals(List.of("Tyre rotation"), titles(list, 1));
        assertTrue(home.findViewById(R.id.no_reminders_info).getVisibility() != View.VISIBLE);

        // a refresh cancels the reminder fetch still underway, so that its list can't come after the refresh's:
        // the list's calls as the repository makes them, a page load, then a refresh
        PartnerApi api = AppComponentHolder.getInstance().getCommonComponent().partnerApi();
        List<Call<?>> calls = new ArrayList<>();
        PartnerApi recording = (PartnerApi) Proxy.newProxyInstance(PartnerApi.class.getClassLoader(), new Class<?>[] {PartnerApi.class}, (proxy, method, args) -> {
            Call<?> call = (Call<?>) method.invoke(api, args);
            calls.add(call);
            return call;
        });
        ServiceRepository repository = new ServiceRepository(recording);
        repository.fetchReminders(0, 20, null, null, null, null, null, false, reminders -> Unit.INSTANCE);
        repository.fetchReminders(0, 20, null, null, null, null, null, true, reminders -> Unit.INSTANCE);
        assertTrue(calls.get(0).isCanceled());
        assertFalse(calls.get(1).isCanceled());
    }

    private static String subtitle(View tab) {
        return ((TextView) tab.findViewById(R.id.tv_tab_subtitle)).getText().toString();
    }

    private static List<String> titles(RecyclerView list, int count) {
        List<String> titles = new ArrayList<>();
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            titles.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
            }
            return titles.size() == count && !titles.contains("");
        });
        return titles;
    }
}
