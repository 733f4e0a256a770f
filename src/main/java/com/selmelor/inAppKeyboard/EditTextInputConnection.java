package com.selmelor.inAppKeyboard;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import com.selmelor.uiHelper.CustomEditText;

/**
 * Same behaviour as PlainInputConnection, but for a CustomEditText. A change to either one should
 * be made to both.
 */
public class EditTextInputConnection extends BaseInputConnection
{
    private CustomEditText editText;
    private SpannableStringBuilder buffer;

    public EditTextInputConnection(View targetView, boolean fullEditor)
    {
        super(targetView, fullEditor);
        // Throws ClassCastException unless targetView is a CustomEditText.
        editText = (CustomEditText) targetView;
        buffer = new SpannableStringBuilder();
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        try {
            // Picks up text changed in the field outside this connection before the edit is
            // applied.
            if (TextUtils.isEmpty(buffer.toString()) && !TextUtils.isEmpty(editText.getText())) {
                buffer.append(editText.getText().toString());
            } else if (!TextUtils.isEmpty(buffer.toString())) {
                String textStr = editText.getText().toString();

                if (!textStr.equals(buffer.toString())) {
                    buffer.clear();
                    buffer.append(textStr);
                }
            }
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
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
                    // Replaces the selection; the cursor lands after the inserted text.
                    moveToLoc = start + text.length();
                } else {
                    String prefixText = oldText.substring(0, start);
                    String postfixText = oldText.substring(start);

                    newText = prefixText + text + postfixText;
                    // E.g. "abc", cursor 1, committing "xy" gives "axybc" with cursor 3.
                    moveToLoc = start + text.length();
                }
                buffer.clear();
                buffer.append(newText);
            }
            editText.setText(buffer.toString());
            editText.setSelection(moveToLoc);
            return true;
        } catch (Exception ex) {
            // Any indexing error is swallowed here and reported as false.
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
                editText.setText("");
                return true;
            }
            if (TextUtils.isEmpty(buffer.toString()) && !TextUtils.isEmpty(editText.getText())) {
                buffer.append(editText.getText().toString());
            } else if (!TextUtils.isEmpty(buffer.toString()) && !TextUtils.isEmpty(editText.getText())) {
                String textStr = editText.getText().toString();

                if (!TextUtils.isEmpty(textStr) && !textStr.equals(buffer.toString())) {
                    buffer.clear();
                    buffer.append(textStr);
                }
            }
            // The deleted range comes from the cursor or selection, not from
            // beforeLength/afterLength.
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();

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
            // E.g. "abcd" with 1..3 selected gives "ad", and the cursor is set to 1.
            editText.setText(buffer.toString());
            int newLength = buffer.toString().length();

            // set the control to proper cursor location
            if (start >= 0 && start < newLength)
                editText.setSelection(start);
            else
                editText.setSelection(newLength);

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public Editable getEditable() {
        // Default BaseInputConnection operations act on this buffer, not on the field directly.
        return buffer;
    }
}
