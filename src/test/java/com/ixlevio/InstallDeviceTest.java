package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.injection2.AppComponentHolder;
import com.ixlevio.syleTia.activity.DeviceInstallationGuideActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's how-to-install card: the device types, and the installation guide of the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class InstallDeviceTest extends TestBackend.SignedInOnce {
    @Test
    public void theChosenDeviceTypeShowsItsInstallationSteps() {
        // as the dashboard's how-to-install card opens it
        Activity dashboard = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppComponentHolder.getInstance().getCommonComponent().activityNavigator().openSelectDevice(dashboard, "select device fragment");
        DeviceInstallationGuideActivity choice = Robolectric.buildActivity(DeviceInstallationGuideActivity.class, StartTest.waitForStart(dashboard)).setup().get();
        RecyclerView types = choice.findViewById(R.id.device_category_rv);
        StartTest.waitFor(() -> HomeTest.texts(types).equals(List.of("GT06", "PT10")));
        assertEquals(View.GONE, choice.findViewById(R.id.scan_device_button).getVisibility());

        types.getChildAt(0).performClick();
        Intent open = StartTest.waitForStart(choice);
        DeviceInstallationGuideActivity guide = Robolectric.buildActivity(DeviceInstallationGuideActivity.class, open).setup().get();
        RecyclerView guideSteps = guide.findViewById(R.id.install_guide_rv);
        StartTest.waitFor(() -> HomeTest.texts(guideSteps).contains("Step 2: Connect the device"));
        List<String> shown = HomeTest.texts(guideSteps);
        assertTrue(shown.toString(), shown.containsAll(List.of("Step 1: Find the battery", "Under the dashboard", "• Switch the ignition off")));
    }
}
