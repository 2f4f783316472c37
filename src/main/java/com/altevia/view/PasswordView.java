/*
 * An EditText whose constructor fixes the input type to masked password text, overriding any
 * inputType set in the layout.
 */
package com.altevia.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A password input.
 */
public class PasswordView extends EditText {
    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
