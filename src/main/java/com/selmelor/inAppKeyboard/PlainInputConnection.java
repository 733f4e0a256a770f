package com.selmelor.inAppKeyboard;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import com.selmelor.uiHelper.TextInputView;

/**
 * Edits a TextInputView through a private buffer that mirrors its text. Every edit rewrites the
 * whole view text and then moves the cursor.
 */
public class PlainInputConnection extends BaseInputConnection
{
    private TextInputView view;
    private SpannableStringBuilder buffer;

    public PlainInputConnection(View targetView, boolean fullEditor)
    {
        super(targetView, fullEditor);
        // Throws ClassCastException unless targetView is a TextInputView.
        view = (TextInputView) targetView;
        buffer = new SpannableStringBuilder();
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        try {
            // Resyncs the buffer with the view before editing, since the view text can change
            // outside this connection.
            if (TextUtils.isEmpty(buffer.toString()) && !TextUtils.isEmpty(view.getText())) {
                buffer.append(view.getText().toString());
            } else if (!TextUtils.isEmpty(buffer.toString())) {
                String textStr = view.getText().toString();

                if (!textStr.equals(buffer.toString())) {
                    buffer.clear();
                    buffer.append(textStr);
                }
            }
            int start = view.getSelectionStart();
            int end = view.getSelectionEnd();
            int moveToLoc = 0;

            if (start == buffer.toString().length()) {
                // add at end
                buffer.append(text);
                moveToLoc = buffer.toString().length();
            } else {
                String oldText = buffer.toString();
                String newText;
                if (end - start > 0) {
                    newText = oldText.substring(0, start) + text + oldText.substring(end);
                    // The cursor goes after the inserted text. E.g. "abc" with 1..2 selected,
                    // committing "xy" gives "axyc" and cursor 3.
                    moveToLoc = start + text.length();
                } else {
                    String prefixText = oldText.substring(0, start);
                    String postfixText = oldText.substring(start);

                    newText = prefixText + text + postfixText;
                    // E.g. "abc", cursor 1, committing "xy" gives "axybc" and cursor 3.
                    moveToLoc = start + text.length();
                }
                buffer.clear();
                buffer.append(newText);
            }
            view.setText(buffer.toString());
            view.setSelection(moveToLoc);
            return true;
        } catch (Exception ex) {
            // Out-of-range selection indexes end up here, and the method returns false.
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        try {
            // -100, -100 clears the whole text
            if (beforeLength == -100 && afterLength == -100) {
                buffer.clear();
                view.setText("");
                return true;
            }
            if (TextUtils.isEmpty(buffer.toString()) && !TextUtils.isEmpty(view.getText())) {
                buffer.append(view.getText().toString());
            } else if (!TextUtils.isEmpty(buffer.toString()) && !TextUtils.isEmpty(view.getText())) {
                String textStr = view.getText().toString();

                if (!TextUtils.isEmpty(textStr) && !textStr.equals(buffer.toString())) {
                    buffer.clear();
                    buffer.append(textStr);
                }
            }
            // Only the cursor or selection decides what is removed. beforeLength and afterLength
            // matter only as the -100 pair.
            int start = view.getSelectionStart();
            int end = view.getSelectionEnd();

            // shift to left by 1 only if there was no selection
            // otherwise it will just delete selected text
            if (start == end && start > 0)
                start = start - 1;

            // if at the cursor was at the start and selection is nothing
            // (which means there is nothing to delete towards the right as well)
            // then return and don't do anything
            if (start == 0 && end == 0) {
                return false;
            }

            // cut out a selection of text
            buffer.delete(start, end);
            // E.g. "abc", cursor 3: delete(2,3) gives "ab". Start 2 is not below length 2, so the
            // cursor goes to the end.
            view.setText(buffer.toString());
            int newLength = buffer.toString().length();

            // set the control to proper cursor location
            if (start >= 0 && start < newLength)
                view.setSelection(start);
            else
                view.setSelection(newLength);

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public Editable getEditable() {
        // Returns the mirror buffer, so BaseInputConnection's default methods edit it and not the
        // view.
        return buffer;
    }
}
