/*
 * Runnable that resumes the postponed enter transition of a VehicleTypeFragment2. The fragment
 * registers it as a one-shot pre-draw listener on its parent view, so it runs once, just before
 * the next draw.
 */
package app.vehicletype;

import android.view.View;

public final class PostponedTransitionStarter implements Runnable {
    final /* synthetic */ View $view;
    final /* synthetic */ VehicleTypeFragment2 this$0;

    public PostponedTransitionStarter(View view, VehicleTypeFragment2 vehicleTypeFragment2) {
        this.$view = view;
        this.this$0 = vehicleTypeFragment2;
    }

    @Override
    public final void run() {
        this.this$0.startPostponedEnterTransition();
    }
}
