package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The retry button a list sheet shows in place of its content when a load fails. */
public class RetryStateView extends AppCompatTextView {

    public RetryStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
