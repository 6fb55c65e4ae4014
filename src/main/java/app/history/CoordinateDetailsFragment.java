/*
 * Shows, in a dialog the user cannot cancel, the address, timestamp, speed and travel time for one
 * point of a vehicle's history track. onCreate inflates the view binding and shows a progress bar.
 * The caller then passes an address lookup, a PolyLineData point and a start epoch to
 * bindCoordinateInfo, which stores them in fields, fills the text views through populateViews and
 * hides the progress bar. The same fields go into the saved-state Bundle and are read back in
 * onCreate, so a recreated dialog refills itself without a new bindCoordinateInfo call. The close
 * button dismisses the dialog and notifies a parent fragment that implements CoordinateDialogHost.
 */
package app.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import binding.CoordinateDetailsBinding;
import app.common.DateFormats;
import app.dialog.BaseDialogFragment;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.ui.extensions.ViewUtilsKt;
import app.util.DateTimeUtils;

import com.ixlevio.common.widget.LocoProgressBar;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.history.GetCoordinateAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

public final class CoordinateDetailsFragment extends BaseDialogFragment {
    /**
     * Saved-state keys, one per stored field; KEY_CURRENT_LOCATION holds currentTime.
     */
    private static final String KEY_COORDINATE_ADDRESS = "KEY_COORDINATE_ADDRESS";
    private static final String KEY_CURRENT_LOCATION = "KEY_CURRENT_LOCATION";
    private static final String KEY_CURRENT_SPEED = "KEY_CURRENT_SPEED";
    private static final String KEY_START_EPOCH = "KEY_START_EPOCH";
    public static final int MAX_LINES = 8;
    private String coordinateAddress;
    /**
     * In seconds: populateViews multiplies it by 1000 to build a Date, and it is subtracted from
     * startEpoch's value for travel time.
     */
    private Long currentTime;
    private UnitModel currentSpeed;
    private Long startEpoch;
    /**
     * Null until onCreate inflates it, and every view-touching method dereferences getBinding(),
     * so none of them may run before onCreate.
     */
    public CoordinateDetailsBinding binding;
    private final View.OnClickListener closeClickListener;
    public static final CoordinateDetailsFragment.Companion Companion = new CoordinateDetailsFragment.Companion();

    private void populateViews() {
        String address = this.coordinateAddress;
        // Only a non-empty address replaces the text, so a null or empty value leaves the view as
        // the layout set it.
        if (address != null && address.length() != 0) {
            this.getBinding().tvCordinateDailogLocationAdd.setText((CharSequence)this.coordinateAddress);
        }

        if (this.currentTime != null) {
            // Converts seconds to milliseconds; for example 90 becomes 90000, and that one instant
            // feeds both the ordinal date and the time-only string.
            long timeMillis = this.currentTime * (long)1000;
            TextView timeValueView = this.getBinding().tvCordinateDailogLocationTimeValue;
            String format = this.getString(AppResourceIds.DATE_TIME_FORMAT);
            Object[] formatArgs = new Object[]{DateTimeUtils.formatDateWithOrdinal(timeMillis).toString(), DateFormats.INSTANCE.getTimeOnly().format(new Date(timeMillis))};
            // The format resource receives two arguments in order, the ordinal date and then the
            // time of day.
            String timeText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            timeValueView.setText((CharSequence)timeText);
        }
        UnitModel currentSpeed = this.currentSpeed;
        if (currentSpeed != null) {
           String speedText = currentSpeed.getValueUptoOneDecimalWithUnit();
           // A null formatted speed leaves the speed value view unchanged.
           if(speedText != null) {
               getBinding().tvCordinateDailogLocationSpeedValue.setText((CharSequence)speedText);
           }
        }

        Long currentTimeValue = currentTime;
        // Travel time is only written when startEpoch is known; for example currentTime 5400 and
        // startEpoch 1800 pass the string "3600" to formatDuration.
        if (startEpoch != null) {
            long startEpochValue = startEpoch;

            Long travelTime = currentTimeValue != null
                    ? currentTimeValue - startEpochValue : null;

            String text = DateTimeUtils.formatDuration(
                    String.valueOf(travelTime),
                    false,
                    true
            );

           getBinding().tvCordinateDailogLocationTrvTimeValue.setText(text);
        }

        // The close listener is attached only here, so the close button has no listener until
        // populateViews has run once, from bindCoordinateInfo or from a restore in onCreate.
        this.bindCloseClick();
        // Runs after filling, so the labels and values become visible even where a value was
        // skipped above.
        this.showDetailViews();
    }

    /**
     * Makes nine views visible: the heading, the four labels (location, time, speed, travel time)
     * and their four value views.
     */
    private void showDetailViews() {
        TextView detailView = this.getBinding().tvCoordinateDailogHeading;
        ViewUtilsKt.setVisible((View) detailView);
        detailView = this.getBinding().tvCordinateDailogLocation;
        ViewUtilsKt.setVisible((View) detailView);
        detailView = this.getBinding().tvCordinateDailogLocationAdd;
        ViewUtilsKt.setVisible((View) detailView);
        detailView = this.getBinding().tvCordinateDailogLocationTime;
        ViewUtilsKt.setVisible((View) detailView);
        detailView = this.getBinding().tvCordinateDailogLocationSpeed;
        ViewUtilsKt.setVisible((View) detailView);
        detailView = this.getBinding().tvCordinateDailogLocationTrvTime;
        ViewUtilsKt.setVisible((View) detailView);
        detailView = this.getBinding().tvCordinateDailogLocationTrvTimeValue;
        ViewUtilsKt.setVisible((View) detailView);
        detailView = this.getBinding().tvCordinateDailogLocationTimeValue;
        ViewUtilsKt.setVisible((View) detailView);
        detailView = this.getBinding().tvCordinateDailogLocationSpeedValue;
        ViewUtilsKt.setVisible((View) detailView);
    }

    private final void bindCloseClick() {
        this.getBinding().closeButton.setOnClickListener(this.closeClickListener);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.COORDINATE_DETAILS_DIALOG;
    }

    @Override
    public View createContentView() {
        // Returns the root of the binding inflated in onCreate, so it relies on onCreate having
        // run first.
        return this.getBinding().getRoot();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }

    public final CoordinateDetailsBinding getBinding() {
        return this.binding;
    }

    public final View.OnClickListener getCloseClickListener() {
        return this.closeClickListener;
    }

    /**
     * Both coordinateAddress and currentLoc are dereferenced, so neither may be null, and the
     * binding must already exist from onCreate. A null or empty address list keeps any address
     * stored earlier.
     */
    public final void bindCoordinateInfo(GetCoordinateAddress coordinateAddress, PolyLineData currentLoc, Long startEpoch) {
        Collection addresses = (Collection)coordinateAddress.getAddresses();
        if (addresses != null && !addresses.isEmpty()) {
            ArrayList addressList = coordinateAddress.getAddresses();
            // The first entry is the address shown.
            if (addressList != null) {
                this.coordinateAddress = (String) addressList.get(0);
            }
        }

        // Time and speed may be null here; populateViews skips each null value.
        this.currentTime = currentLoc.getTime();
        this.currentSpeed = currentLoc.getSpeed();
        this.startEpoch = startEpoch;
        this.populateViews();
        LocoProgressBar progressBar = this.getBinding().coordinateProgressbar;
        // Hides the progress bar that onCreate made visible, now that the fields are filled.
        ViewUtilsKt.setGone((View) progressBar);
    }

    public final void setBinding(CoordinateDetailsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated with the activity's layout inflater before super.onCreate runs,
        // and the progress bar stays visible until data arrives.
        this.setBinding(CoordinateDetailsBinding.inflate(this.requireActivity().getLayoutInflater()));
        LocoProgressBar progressBar = this.getBinding().coordinateProgressbar;
        ViewUtilsKt.setVisible((View) progressBar);
        if (savedInstanceState != null) {
            // restore
            coordinateAddress = savedInstanceState.getString(KEY_COORDINATE_ADDRESS);
            // Bundle.getLong returns 0 for a missing key, so containsKey separates a saved value
            // from an absent one and keeps null for the latter.
            currentTime = savedInstanceState.containsKey(KEY_CURRENT_LOCATION)
                    ? savedInstanceState.getLong(KEY_CURRENT_LOCATION) : null;
            currentSpeed = savedInstanceState.getParcelable(KEY_CURRENT_SPEED);
            startEpoch = savedInstanceState.containsKey(KEY_START_EPOCH)
                    ? savedInstanceState.getLong(KEY_START_EPOCH) : null;
            // re-populate UI immediately
            populateViews();
            // If nothing was restored, the progress bar stays visible until bindCoordinateInfo
            // supplies data.
            if (currentTime != null || startEpoch != null || currentSpeed != null || coordinateAddress != null) {
                LocoProgressBar p = getBinding().coordinateProgressbar;
                ViewUtilsKt.setGone(p);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_COORDINATE_ADDRESS, coordinateAddress);
        // The two Long fields are written only when non-null, matching the containsKey checks in
        // onCreate.
        if (currentTime != null) {
            outState.putLong(KEY_CURRENT_LOCATION, currentTime);
        }
        outState.putParcelable(KEY_CURRENT_SPEED, currentSpeed);
        if (startEpoch != null) {
            outState.putLong(KEY_START_EPOCH, startEpoch);
        }
        super.onSaveInstanceState(outState);
    }

    public CoordinateDetailsFragment() {
        this.closeClickListener = (View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Dismisses first, then looks up the parent. requireParentFragment throws
                // IllegalStateException when there is no parent fragment, and a parent that does
                // not implement CoordinateDialogHost gets no call.
                CoordinateDetailsFragment.this.dismiss();
                Fragment parent = CoordinateDetailsFragment.this.requireParentFragment();
                CoordinateDialogHost host = null;

                if (parent instanceof CoordinateDialogHost) {
                    host = (CoordinateDialogHost) parent;
                }

                if (host != null) {
                    host.onCloseRequested();
                }
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
