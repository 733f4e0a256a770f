/*
 * Tests InAppKeyboard built from an attribute set that names a language code. One test checks what
 * each code picks: the space label, the first letter key, the digit key, whether a comma key
 * exists, and that no key label carries surrounding spaces. Another types through the keys into
 * both field classes, covering shift, the cursor position, delete and long-press delete. The last
 * test drives the InputConnection that each field creates, checking insertion at the cursor,
 * replacement of a selection and deletion.
 */
package com.selmelor.inAppKeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.selmelor.uiHelper.CustomEditText;
import com.selmelor.uiHelper.TextInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The keyboard of each language, typing into both kinds of field, and the two connections. */
@RunWith(RobolectricTestRunner.class)
public class InAppKeyboardTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void languagePicksLayoutSpaceLabelAndKeys() {
        // Six codes are checked; "pr" reuses the Urdu key set, and only the last three (i >= 3)
        // have a comma key.
        String[] codes = {"hi", "bn", "ta", "ur", "pr", "ps"};
        int[] spaces = {R.string.space_hi, R.string.space_bn, R.string.space_ta,
                R.string.space_ur, R.string.space_pr, R.string.space_ps};
        String[][] keys = {KeyboardCharsets.hindiKeys, KeyboardCharsets.bengaliKeys,
                KeyboardCharsets.tamilKeys, KeyboardCharsets.urduKeys, KeyboardCharsets.urduKeys,
                KeyboardCharsets.pashtoKeys};
        for (int i = 0; i < codes.length; i++) {
            InAppKeyboard keyboard = keyboard(codes[i]);
            assertEquals(context.getString(spaces[i]), label(keyboard, R.id.key_btn_space));
            // key_btn_11 shows the first entry of the language's key array, and key_btn_10 is
            // always the digit 0.
            assertEquals(keys[i][0], label(keyboard, R.id.key_btn_11));
            assertEquals("0", label(keyboard, R.id.key_btn_10));
            for (String key : keys[i]) {
                assertEquals(key.trim(), key);
            }
            assertEquals(i >= 3, keyboard.findViewById(R.id.key_btn_comma) != null);
        }
        // An unknown code such as "en" builds a keyboard with no children.
        assertEquals(0, keyboard("en").getChildCount());
    }

    @Test
    public void keysTypeIntoBothKindsOfField() {
        CustomEditText edit = new CustomEditText(context);
        InAppKeyboard thirty = keyboard("ta");
        thirty.setInputConnection(edit);
        // After key 11 types its character, shift changes key 11's label to its shifted character
        // and paints the shift key keyShifted.
        press(thirty, R.id.key_btn_11, R.id.key_btn_shift);
        assertEquals("௧", label(thirty, R.id.key_btn_11));
        assertEquals(context.getColor(R.color.keyShifted), color(thirty));
        // The text gets key 11's shifted character, key 12's character, a space, the digits 1 and
        // 0, and a newline from enter; shift is back to keyBackground by the end.
        press(thirty, R.id.key_btn_11, R.id.key_btn_shift, R.id.key_btn_12, R.id.key_btn_space,
                R.id.key_btn_1, R.id.key_btn_10, R.id.key_btn_enter);
        assertEquals(context.getColor(R.color.keyBackground), color(thirty));
        assertEquals("ஆ௧ஈ 10\n", edit.getText().toString());
        // Cursor after the first character; key 13 inserts there, not at the end.
        edit.setSelection(1);
        press(thirty, R.id.key_btn_13);
        assertEquals("ஆஊ௧ஈ 10\n", edit.getText().toString());
        // Position 8 is the end of the 8-character text, so delete removes the trailing newline.
        edit.setSelection(8);
        press(thirty, R.id.key_btn_del);
        assertEquals("ஆஊ௧ஈ 10", edit.getText().toString());

        TextInputView view = new TextInputView(context);
        InAppKeyboard twentySeven = keyboard("ur");
        twentySeven.setInputConnection(view);
        // Shift stays on until pressed again: key 14 types one character while shifted and another
        // after the second shift press. The comma and dot keys type Urdu-script marks, and delete
        // removes what the question key typed.
        press(twentySeven, R.id.key_btn_11, R.id.key_btn_shift, R.id.key_btn_14, R.id.key_btn_shift,
                R.id.key_btn_14, R.id.key_btn_comma, R.id.key_btn_dot, R.id.key_btn_question,
                R.id.key_btn_del);
        assertEquals("قڑر،۔", view.getText().toString());
        // A long press on delete clears the whole field.
        twentySeven.findViewById(R.id.key_btn_del).performLongClick();
        assertEquals("", view.getText().toString());
    }

    @Test
    public void connectionsInsertAtTheCursorAndDeleteTheSelection() {
        // Both field classes must follow the same connection rules.
        for (EditText field : new EditText[]{new CustomEditText(context), new TextInputView(context)}) {
            InputConnection connection = field.onCreateInputConnection(new EditorInfo());
            field.setText("abcd");
            field.setSelection(1);
            // The text goes in at the cursor, and the cursor moves past it: "abcd" at position 1
            // becomes "axbcd" with the cursor at 2.
            connection.commitText("x", 1);
            assertText(field, "axbcd", 2);
            field.setSelection(1, 3);
            // A selection is replaced: selecting 1 to 3 of "axbcd" covers "xb", giving "aycd" with
            // the cursor at 2.
            connection.commitText("y", 1);
            assertText(field, "aycd", 2);
            // The cursor moves by UTF-16 length: this string is 4 units, so 2 + 4 = 6.
            connection.commitText("ஸ்ரீ", 1);
            assertText(field, "ayஸ்ரீcd", 6);
            // The selection 1 to 6 covers "y" and the 4 units just added; the 3-unit text replaces
            // them, so the cursor lands at 1 + 3 = 4.
            field.setSelection(1, 6);
            connection.commitText("க்ஷ", 1);
            assertText(field, "aக்ஷcd", 4);
            field.setText("aycd");
            field.setSelection(1, 3);
            // With a selection, deleteSurroundingText removes the selection rather than the
            // character before it: selecting "yc" in "aycd" leaves "ad".
            connection.deleteSurroundingText(1, 0);
            assertText(field, "ad", 1);
            // With no selection it removes one character before the cursor; at position 0 nothing
            // is removed and the call returns false.
            connection.deleteSurroundingText(1, 0);
            assertText(field, "d", 0);
            assertFalse(connection.deleteSurroundingText(1, 0));
            field.setText("");
            // Committing into an empty field puts the text at 0 with the cursor after it.
            connection.commitText("z", 1);
            assertText(field, "z", 1);
        }
    }

    /**
     * Passes the language the way a layout XML attribute would.
     */
    private InAppKeyboard keyboard(String language) {
        return new InAppKeyboard(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.language, language).build());
    }

    private static void press(InAppKeyboard keyboard, int... keys) {
        for (int key : keys) {
            keyboard.findViewById(key).performClick();
        }
    }

    private static String label(InAppKeyboard keyboard, int key) {
        return ((TextView) keyboard.findViewById(key)).getText().toString();
    }

    /**
     * The fill color of the shift key's background shows whether shift is on.
     */
    private static int color(InAppKeyboard keyboard) {
        return ((GradientDrawable) keyboard.findViewById(R.id.key_btn_shift).getBackground())
                .getColor().getDefaultColor();
    }

    private static void assertText(EditText field, String text, int cursor) {
        assertEquals(text, field.getText().toString());
        assertEquals(cursor, field.getSelectionStart());
    }
}
