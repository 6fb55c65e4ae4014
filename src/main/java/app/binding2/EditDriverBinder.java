/*
 * Injects a DriverApiClient into an EditDriverController by assigning its httpApiService field
 * directly, from a static method.
 */
package app.binding2;

import app.driver.manager.DriverApiClient;
import com.ixlevio.drivers.edit.EditDriverController;
import dagger.MembersInjector;

public abstract class EditDriverBinder implements MembersInjector<EditDriverController> {
    public static void bindAccess(EditDriverController controller, DriverApiClient httpApiService) {
        controller.httpApiService = httpApiService;
    }
}
