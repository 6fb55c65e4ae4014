package com.ixlevio.common.newWidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.image.AppResourceIds;
import com.ixlevio.R;
import app.image.DimenRes;
import databinding.LocoEditTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Form field: a title (marked when optional), an edit text with a hint and an error line under it.
 * Subclasses restyle the field in its active and inactive states.
 */
public class LocoEditTextView extends LinearLayout {
    private LocoEditTextBinding locoEditTextBinding;
    private String titleText = "";
    private boolean isOptional;
    private boolean activeState = true;

    public LocoEditTextView(Context context) {
        this(context, null, 0);
    }

    public LocoEditTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // Default-argument constructor: bit 2 drops the attributes, bit 4 the default style.
    public LocoEditTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoEditTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(VERTICAL);
        locoEditTextBinding = LocoEditTextBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.LocoEditTextView);
        // The hint and title a layout gives the field.
        setHintText(attributes.getString(R.styleable.LocoEditTextView_hint));
        String label = attributes.getString(R.styleable.LocoEditTextView_labelText);
        titleText = label != null ? label : "";
        attributes.recycle();
        // Typing into the field takes its error away.
        setTextWatcher(text -> {
            clearError();
            return Unit.INSTANCE;
        });
        render();
    }

    public final LocoEditTextBinding getLocoEditTextBinding() {
        return locoEditTextBinding;
    }

    public final EditText getEditTextView() {
        return locoEditTextBinding.editText;
    }

    /** Dimension resource of the space kept at the end of the edit text. */
    public final int getEditTextPadding() {
        return DimenRes.editTextPadding;
    }

    public final boolean isInputEnabled() {
        return isEnabled();
    }

    public final boolean isActiveState() {
        return activeState;
    }

    public void applyActiveState() {
        activeState = true;
        locoEditTextBinding.editText.setAlpha(1f);
    }

    public void applyInactiveState() {
        activeState = false;
        locoEditTextBinding.editText.setAlpha(0.5f);
    }

    /** Shows the title and state set so far. */
    public final void render() {
        LocoTextView titleTv = locoEditTextBinding.titleTv;
        titleTv.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        titleTv.setText(isOptional ? getContext().getString(AppResourceIds.optionalSuffix, titleText) : titleText);
        if (activeState) {
            applyActiveState();
        } else {
            applyInactiveState();
        }
    }

    public final String getTitleText() {
        return titleText;
    }

    public final void setTitleText(String title) {
        titleText = title != null ? title : "";
        render();
    }

    public final void setIsOptional(boolean optional) {
        isOptional = optional;
        render();
    }

    public final void setHintText(String hint) {
        locoEditTextBinding.editText.setHint(hint);
    }

    public final String getText() {
        return String.valueOf(locoEditTextBinding.editText.getText());
    }

    public void setText(String text) {
        locoEditTextBinding.editText.setText(text);
    }

    public final void moveCursorToEnd() {
        locoEditTextBinding.editText.setSelection(locoEditTextBinding.editText.length());
    }

    public final void setValue(String value) {
        setText(value);
    }

    public final int getInputType() {
        return locoEditTextBinding.editText.getInputType();
    }

    public final void setInputType(int inputType) {
        locoEditTextBinding.editText.setInputType(inputType);
    }

    /** colorRes is a colour resource id. */
    public final void setTextColor(int colorRes) {
        locoEditTextBinding.editText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public final void setStartIcon(int drawableRes) {
        locoEditTextBinding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public final void setEndIcon(int drawableRes) {
        locoEditTextBinding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    /** The watcher gets the whole text after each change. */
    public final void setTextWatcher(Function1<? super String, Unit> watcher) {
        locoEditTextBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                watcher.invoke(String.valueOf(s));
            }
        });
    }

    /** A null or blank message hides the error line. */
    public final void setError(String message) {
        LocoTextView errorTv = locoEditTextBinding.errorTv;
        boolean hasError = message != null && !TextUtils.isEmpty(message.trim());
        errorTv.setVisibility(hasError ? View.VISIBLE : View.GONE);
        if (message != null) {
            errorTv.setText(message);
        }
    }

    public final void clearError() {
        setError(null);
    }
}
