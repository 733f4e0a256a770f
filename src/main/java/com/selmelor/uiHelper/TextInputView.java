/*
 * Overrides the EditText's input connection. Every time an input method connects, a new
 * PlainInputConnection over this view is returned, and outAttrs is left unchanged.
 */
package com.selmelor.uiHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.selmelor.inAppKeyboard.PlainInputConnection;

/**
 * An EditText that the in-app keyboard types into through PlainInputConnection.
 */
public class TextInputView extends EditText {

    public TextInputView(Context context) {
        super(context);
    }

    public TextInputView(Context context, AttributeSet attrs) {
        // The two-argument constructor is the one used when the view is inflated from layout XML.
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A new connection is built on each call, so nothing is shared between connections.
        return new PlainInputConnection(this, true);
    }
}
