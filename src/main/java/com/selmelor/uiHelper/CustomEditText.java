/*
 * Overrides the EditText's input connection. Every time an input method connects, a new
 * EditTextInputConnection over this view is returned, and outAttrs is passed on unchanged.
 */
package com.selmelor.uiHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.selmelor.inAppKeyboard.EditTextInputConnection;

/**
 * An EditText that the in-app keyboard types into through EditTextInputConnection.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one used when the view is inflated from layout XML.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A new connection is built on each call, so nothing is shared between connections.
        return new EditTextInputConnection(this, true);
    }
}
