package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.util.TypedValue;
import androidx.appcompat.app.AppCompatActivity;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's primary button, as a layout declares it. */
@RunWith(RobolectricTestRunner.class)
public class PrimaryButtonTest {
    @Test
    public void declaredWithoutTheDefaultPaddingItTakesTheSmallText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.defaultPadding, "false").build();
        LocoPrimaryButton button = new LocoPrimaryButton(activity, attrs);
        float small = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, activity.getResources().getDisplayMetrics());
        assertEquals(small, button.getTextSize(), 0.01f);
    }
}
