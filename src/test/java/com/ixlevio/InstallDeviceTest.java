package com.ixlevio;

import static org.junit.Assert.assertTrue;

import com.ixlevio.syleTia.activity.DeviceInstallationGuideActivity;
import java.util.List;
import org.junit.Test;

/** The home's "Add device": its device types, and the installation guide of the one chosen. */
public class InstallDeviceTest extends UserWalk {
    @Test
    public void theChosenDeviceTypeShowsItsInstallationSteps() throws Exception {
        signInFromStart();
        click("Add device");
        assertTrue(screen(), waitFor("PT10"));
        click("GT06");
        assertTrue(screen(), waitUntil(() -> top() instanceof DeviceInstallationGuideActivity && shows("Step 2: Connect the device")));
        List<String> shown = HomeTest.texts(view(R.id.install_guide_rv));
        assertTrue(shown.toString(), shown.containsAll(List.of("Step 1: Find the battery", "Under the dashboard", "• Switch the ignition off")));
    }
}
