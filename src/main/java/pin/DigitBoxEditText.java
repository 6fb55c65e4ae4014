/*
 * Draws a numeric code field as a row of rounded boxes, one per allowed character, with each typed
 * character centred in its own box instead of the normal text. The constructor reads box sizes and
 * copies the view's paint into four Paints. It then calls initialize, which sets layout, text and
 * input options and reads the box count from the maxLength attribute. Click listeners set from
 * outside are stored and called only after the view's own handler moves the cursor to the end.
 * showError, clearError and lockInput set flags that onDraw reads through updateBoxColors to pick
 * the outline color.
 */
package pin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.image.ColorRes;
import app.image.DimenRes;

public final class DigitBoxEditText extends AppCompatEditText {
    public static final Companion Companion = new Companion();
    public static final int $stable;
    /**
     * Space between neighbouring boxes; onDraw also uses it to lift the box tops above the top
     * padding and the text baseline above the bottom edge.
     */
    private final float boxGap;
    private Paint boxPaint;
    private float boxWidth;
    /**
     * How far the filled inner box sits inside the outline box on every side, which sets the width
     * of the visible border.
     */
    private final float boxInset;
    private View.OnClickListener clickListener;

    private boolean disabled;
    private boolean errorState;
    private float digitCount;

    private Paint innerBoxPaint;
    private Paint strokePaint;
    private Paint textPaint;

    static {
        $stable = 8;
    }

    public DigitBoxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.boxGap = getResources().getDimension(DimenRes.boxGap);
        this.digitCount = 4.0f;
        this.boxInset = getResources().getDimension(DimenRes.boxInset);

        // Each Paint starts as a copy of the view's paint at this moment, so it takes the current
        // typeface; textPaint gets its final size later in initialize.
        this.strokePaint = new Paint(getPaint());
        this.boxPaint = new Paint(getPaint());
        this.innerBoxPaint = new Paint(getPaint());
        this.textPaint = new Paint(getPaint());
        this.boxWidth = getResources().getDimension(DimenRes.boxWidth);
        initialize(attrs);
    }

    private final void initialize(AttributeSet attrs) {
        // Forced left to right so that the box at index i in onDraw, counted from the left, always
        // shows the i-th character.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setCursorVisible(false);
        setPaddingRelative((int) getResources().getDimension(DimenRes.spacing), (int) getResources().getDimension(DimenRes.topPadding), (int) getResources().getDimension(DimenRes.spacing), (int) getResources().getDimension(DimenRes.spacing));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        // Must come after setTextSize, because textPaint was copied before the 20sp size was
        // applied.
        this.textPaint.setTextSize(getTextSize());
        setTextColor(ContextCompat.getColor(getContext(), ColorRes.text));
        setInputType(InputType.TYPE_CLASS_NUMBER);
        this.boxWidth = getResources().getDimension(DimenRes.boxWidth);
        this.strokePaint.setStrokeWidth(getResources().getDimension(DimenRes.spacing));
        setBackgroundResource(0);

        // Uses the maxLength attribute as the box count, or 4 when the attribute is absent. With
        // null attrs the count is 0, so onDraw draws nothing until setNumberOfCharacters is
        // called.
        digitCount = attrs != null ? (float) attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) : 0.0f;


        disableSelectionActionMode();
        installClickHandler();
    }

    private final void installClickHandler() {
        final DigitBoxEditText box = this;
        // Goes through super because the override below only stores a listener and would never
        // install this handler.
        super.setOnClickListener(view -> handleClick(box, view));
    }

    private static final void handleClick(DigitBoxEditText box, View view) {
        CharSequence text = box.getText();
        // Puts the cursor after the last character, so typing appends and deleting removes the
        // last digit whichever box was tapped.
        box.setSelection(text != null ? text.length() : 0);
        View.OnClickListener listener = box.clickListener;
        if (listener == null) {
            return;
        }
        listener.onClick(view);
    }


    private final void disableSelectionActionMode() {
        // Must use super, since this class's own override throws.
        super.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
    }

    private final void setErrorState(boolean error) {
        errorState = error;
        invalidate();
    }

    public final void showError() { setErrorState(true); }

    /**
     * Redraws only when the error flag was set.
     */
    public final void clearError() { if (errorState) setErrorState(false); }

    /**
     * The disabled flag only changes the outline color; setEnabled(false) is what stops input.
     */
    public final void lockInput() {
        disabled = true;
        setEnabled(false);
        invalidate();
    }

    /**
     * Error takes precedence over disabled, and disabled takes precedence over the normal outline;
     * the inner fill color is the same in every state.
     */
    private final void updateBoxColors() {
        Paint paint = boxPaint;
        Context context = getContext();
        int colorRes;

        if(errorState){
            colorRes = ColorRes.error;
        }else{
            if(disabled){
                colorRes= ColorRes.disabled;
            }else{
                colorRes = ColorRes.outline;
            }
        }
        paint.setColor(ContextCompat.getColor(context, colorRes));
        Paint innerPaint = innerBoxPaint;
        Context innerContext = getContext();
        innerPaint.setColor(ContextCompat.getColor(innerContext, ColorRes.fill));
    }

    /**
     * super.onDraw is never called, so the normal text rendering does not appear and characters
     * are drawn only inside the boxes. Example: 4 boxes, boxWidth 60, paddings 10 and 10, gap 8
     * and view width 300 give rawW 220. That makes charAreaW (220 - 24) / 4 = 49, puts the first
     * box at x 40, and places each next box 57 further right.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float rawW = this.digitCount * this.boxWidth - (float) getPaddingEnd() - (float) getPaddingStart();
        float charAreaW = (rawW - (this.boxGap * (this.digitCount - 1))) / this.digitCount;
        float startX = (((float) getWidth()) - rawW) / (float) 2;
        int bottomY = getHeight() - getPaddingBottom();
        CharSequence text = this.getText();
        int length = text != null ? text.length() : 0;
        // Widths come from the view's paint while drawing uses textPaint; both have the same text
        // size, so these widths still centre each character.
        float[] widths = new float[length];
        this.getPaint().getTextWidths(this.getText(), 0, length, widths);


        int boxCount = (int) this.digitCount;

        for (int i = 0; i < boxCount; ++i) {
            float right = startX + charAreaW;
            this.updateBoxColors();
            float top = (float) this.getPaddingTop() - this.boxGap;
            float cornerRadius = this.getResources().getDimension(DimenRes.cornerRadius);
            canvas.drawRoundRect(startX, top, right, (float) bottomY, cornerRadius, cornerRadius, this.boxPaint);
            canvas.drawRoundRect(startX + this.boxInset, top + this.boxInset, right - this.boxInset, (float) bottomY - this.boxInset, cornerRadius, cornerRadius, this.innerBoxPaint);
            Paint paint = this.textPaint;
            Context context = this.getContext();
            paint.setColor(ContextCompat.getColor(context, ColorRes.text));
            Editable editable = this.getText();
            // Boxes past the text length stay empty, and characters past the box count are never
            // drawn.
            if (editable != null && length > i) {
                canvas.drawText(editable, i, i + 1, startX + charAreaW / (float) 2 - widths[i] / (float) 2, (float) bottomY - this.boxGap, this.textPaint);
            }

            // The step is truncated to int, so with charAreaW 49.5 and gap 8 the next box starts
            // 57 further right, not 57.5.
            startX += (float) ((int) (charAreaW + this.boxGap));
        }

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // handleClick runs the stored listener after moving the cursor; null removes it.
        this.clickListener = listener;
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        // Always throws, which keeps the no-op callback installed by initialize from being
        // replaced.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    /**
     * Replaces every existing input filter with a single length limit that matches the new box
     * count.
     */
    public final void setNumberOfCharacters(int numberOfCharacters) {
        digitCount = (float) numberOfCharacters;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfCharacters)});
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Returning false from onCreateActionMode stops the selection action mode from starting, so no
     * copy or paste toolbar appears.
     */
    public static final class NoOpActionModeCallback implements ActionMode.Callback {
        NoOpActionModeCallback() {
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }
}
