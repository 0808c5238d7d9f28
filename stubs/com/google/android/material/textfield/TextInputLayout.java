// Stand-in for Material Components for Android (com.google.android.material.textfield.TextInputLayout):
// a vertical layout around one EditText that keeps a hint, a helper text and an error.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Only stores the hint, helper text, its colour and the error, and draws none of them, unlike
 * Material's TextInputLayout.
 */
public class TextInputLayout extends LinearLayout {
    private EditText editText;
    private CharSequence hint;
    private CharSequence helperText;
    private ColorStateList helperTextColor;
    private CharSequence error;
    private boolean errorEnabled;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is added as a plain child here, where the library throws.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            if (hint == null) hint = editText.getHint();
        }
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public void setHint(int resId) {
        setHint(getContext().getText(resId));
    }

    public CharSequence getHelperText() {
        return helperText;
    }

    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;
    }

    public void setHelperTextColor(ColorStateList color) {
        this.helperTextColor = color;
    }

    public CharSequence getError() {
        return errorEnabled ? error : null;
    }

    /** A non-empty error turns the error on; null or empty clears it. */
    public void setError(CharSequence error) {
        // Clearing also turns the error off, where the library leaves it enabled.
        if (error == null || error.length() == 0) {
            this.error = null;
            errorEnabled = false;
        } else {
            this.error = error;
            errorEnabled = true;
        }
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) error = null;
    }
}
