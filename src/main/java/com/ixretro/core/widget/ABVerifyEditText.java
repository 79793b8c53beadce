/*
 * Limits the field to numeric input and at most six characters. A text watcher checks each edit
 * and passes the text to the listener whenever its length is exactly six.
 */
package com.ixretro.core.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for a verification code: digits only, and once the code is whole the listener gets it.
 */
public class ABVerifyEditText extends AppCompatEditText {

    public interface OnInputCompleteListener {
        void onInputComplete(String complete);
    }

    /** digits in a verification code */
    private static final int CODE_LENGTH = 6;

    private OnInputCompleteListener listener;

    public ABVerifyEditText(Context context) {
        this(context, null);
    }

    public ABVerifyEditText(Context context, AttributeSet attrs) {
        // With editTextStyle as the default style, inflation from XML still gets the theme's usual
        // edit-text look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ABVerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // This replaces any filters set earlier, and it cuts pasted text down to six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every edit that leaves six characters, so replacing one digit of a
                // full code, or calling setText with six digits, reports again. With no listener
                // set, the code is dropped.
                if (s.length() == CODE_LENGTH && listener != null) {
                    listener.onInputComplete(s.toString());
                }
            }
        });
    }

    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        this.listener = listener;
    }
}
