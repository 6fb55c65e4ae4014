package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.injection3.DeviceListFragment;
import com.ixlevio.device.DeviceNavigationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The devices tab: the list by assigned / unassigned, and the scan button that opens the scanner. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest extends TestBackend.SignedIn {
    @Test
    public void tabsFilterTheDevicesAndScanOpensTheScanner() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceListFragment tab = DeviceListFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "device_tab").commitNow();
        // what the home does when the devices tab is chosen
        tab.onTabSelected();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        ViewGroup tabs = home.findViewById(R.id.filter_container);
        StartTest.waitFor(() -> tabs.getChildCount() == 2 && list.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_tab_subtitle)).getText().toString());
        assertEquals("1", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_tab_subtitle)).getText().toString());

        tabs.getChildAt(1).performClick();
        StartTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView number = list.getChildAt(0).findViewById(R.id.device_number_tv);
        assertEquals("PT10-0003", number.getText().toString());

        home.findViewById(R.id.scan_button).performClick();
        Intent scanner = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceNavigationActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals("source_scanner", scanner.getStringExtra("entry_source"));
    }
}
