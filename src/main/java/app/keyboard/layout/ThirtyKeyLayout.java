/*
 * Builds an on-screen keyboard inside a caller's ViewGroup with ten digit keys, thirty letter keys
 * and space, delete, shift and enter keys, and types into the InputConnection most recently passed
 * to onConnect. Callers first supply labels through setLabels. inflateInto then inflates the
 * layout, binds every button and shows the normal labels. A pressed key's view id is looked up
 * either in a fixed digit map or in a letter map that is rebuilt whenever shift toggles, and the
 * text found is committed. Shift state lives in the shift button's tag, and every press is ignored
 * until a connection exists.
 */
package app.keyboard.layout;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageButton;

import app.input.InputConnectionListener;
import com.selmelor.inAppKeyboard.R;

public class ThirtyKeyLayout implements View.OnClickListener, InputConnectionListener {
    private Button[] digitButtons = new Button[10];
    /**
     * Index i pairs with letterButtonIds[i] and with entry i of each label array, so a label array
     * longer than thirty would run past this array in the apply methods.
     */
    private Button[] letterButtons = new Button[30];
    private int[] digitButtonIds = new int[]{
            R.id.key_btn_1, R.id.key_btn_2, R.id.key_btn_3, R.id.key_btn_4, R.id.key_btn_5,
            R.id.key_btn_6, R.id.key_btn_7, R.id.key_btn_8, R.id.key_btn_9, R.id.key_btn_10
    };
    /**
     * Read only once, in bindViews, so setLabels must run before inflateInto for the space key to
     * show it.
     */
    private String spaceLabel = "";
    /**
     * Must be set through setLabels before inflateInto, which calls applyNormalLabels and reads
     * this array's length.
     */
    private String[] normalLabels;
    private String[] shiftLabels;
    /**
     * Used with lowerTag as the shift button's tag to record the case: lowerTag means normal
     * labels are showing and upperTag means shifted ones are.
     */
    private String upperTag = "upper";
    private String lowerTag = "lower";

    private int[] letterButtonIds = new int[]{
            R.id.key_btn_11, R.id.key_btn_12, R.id.key_btn_13, R.id.key_btn_14, R.id.key_btn_15,
            R.id.key_btn_16, R.id.key_btn_17, R.id.key_btn_18, R.id.key_btn_19, R.id.key_btn_20,
            R.id.key_btn_21, R.id.key_btn_22, R.id.key_btn_23, R.id.key_btn_24, R.id.key_btn_25,
            R.id.key_btn_26, R.id.key_btn_27, R.id.key_btn_28, R.id.key_btn_29, R.id.key_btn_30,
            R.id.key_btn_31, R.id.key_btn_32, R.id.key_btn_33, R.id.key_btn_34, R.id.key_btn_35,
            R.id.key_btn_36, R.id.key_btn_37, R.id.key_btn_38, R.id.key_btn_39, R.id.key_btn_40,
    };

    private ImageButton shiftButton;
    /**
     * Fixed map from key id to the text it types, covering the ten digits plus enter and space,
     * filled once in bindViews.
     */
    private SparseArray<String> digitValues = new SparseArray<>();
    /**
     * Maps each letter key id to the label it currently shows. It is cleared and refilled whenever
     * the labels change, so a press always types what the key displays.
     */
    private SparseArray<String> letterValues = new SparseArray<>();
    private InputConnection inputConnection;

    /**
     * The container must already hold the inflated keyboard, since findViewById returns null for a
     * missing id and the setOnClickListener calls below would then throw.
     */
    private void bindViews(ViewGroup container) {
        for (int i = 0; i < digitButtons.length; i++) {
            digitButtons[i] = container.findViewById(digitButtonIds[i]);
        }

        for (int i = 0; i < letterButtons.length; i++) {
            letterButtons[i] = container.findViewById(letterButtonIds[i]);
        }

        // Digits and letters each share one listener that resolves the key by view id; an id with
        // no entry yields null, which commitText ignores.
        View.OnClickListener digitsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputConnection == null) return;
                String text = digitValues.get(v.getId());
                commitText(text);
            }
        };

        for (Button digitButton : digitButtons) {
            digitButton.setOnClickListener(digitsClickListener);
        }

        View.OnClickListener lettersClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputConnection == null) return;
                String text = letterValues.get(v.getId());
                commitText(text);
            }
        };

        for (Button letterButton : letterButtons) {
            letterButton.setOnClickListener(lettersClickListener);
        }

        // Space, delete, shift and enter go to this class's onClick, which handles delete and
        // shift itself and types space or enter through digitValues.
        Button spaceButton = container.findViewById(R.id.key_btn_space);
        ImageButton deleteButton = container.findViewById(R.id.key_btn_del);
        shiftButton = container.findViewById(R.id.key_btn_shift);
        ImageButton enterButton = container.findViewById(R.id.key_btn_enter);

        spaceButton.setText(spaceLabel);

        spaceButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        shiftButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);

        digitValues.put(R.id.key_btn_1, "1");
        digitValues.put(R.id.key_btn_2, "2");
        digitValues.put(R.id.key_btn_3, "3");
        digitValues.put(R.id.key_btn_4, "4");
        digitValues.put(R.id.key_btn_5, "5");
        digitValues.put(R.id.key_btn_6, "6");
        digitValues.put(R.id.key_btn_7, "7");
        digitValues.put(R.id.key_btn_8, "8");
        digitValues.put(R.id.key_btn_9, "9");
        // The tenth digit key types zero, so the row reads 1 to 9 and then 0.
        digitValues.put(R.id.key_btn_10, "0");
        // Enter and space sit in digitValues so the fallback branch of onClick can type them with
        // the same lookup as the digits.
        digitValues.put(R.id.key_btn_enter, "\n");
        digitValues.put(R.id.key_btn_space, " ");
    }

    private void commitText(String text) {
        if (TextUtils.isEmpty(text)) return;
        // A new cursor position of 1 puts the cursor right after the inserted text; null or empty
        // text, such as from an unmapped key, commits nothing.
        inputConnection.commitText(text, 1);
    }

    /**
     * Rewrites key text and letterValues together from shiftLabels. With fewer than thirty labels,
     * the remaining keys keep their old text and, because letterValues was cleared, type nothing.
     */
    private void applyShiftedLabels() {
        letterValues.clear();
        shiftButton.setVisibility(View.VISIBLE);
        for (int i = 0; i < shiftLabels.length; i++) {
            letterButtons[i].setText(shiftLabels[i]);
            letterValues.put(letterButtonIds[i], shiftLabels[i]);
        }
    }

    /**
     * Marking the shift button upperTag here is what the next shift press in onClick reads to
     * switch back.
     */
    private void applyShiftedTags() {
        for (int i = 0; i < shiftLabels.length; i++) {
            letterButtons[i].setTag(shiftLabels[i]);
        }
        shiftButton.setTag(upperTag);
    }

    private void applyNormalLabels() {
        letterValues.clear();
        shiftButton.setVisibility(View.VISIBLE);
        for (int i = 0; i < normalLabels.length; i++) {
            letterButtons[i].setText(normalLabels[i]);
            letterValues.put(letterButtonIds[i], normalLabels[i]);
        }
    }

    private void applyNormalTags() {
        for (int i = 0; i < normalLabels.length; i++) {
            letterButtons[i].setTag(normalLabels[i]);
        }
        shiftButton.setTag(lowerTag);
    }

    private void deleteBackward() {
        // Removes one character before the cursor and none after it.
        inputConnection.deleteSurroundingText(1, 0);
    }

    @Override
    public void onClose() {
        // closeConnection exists only from API level 24, so on older devices, or before any
        // connection, this returns without effect.
        if (inputConnection == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        inputConnection.closeConnection();
    }

    public void inflateInto(Context context, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is attached to parent first because bindViews searches parent, and the apply
        // methods need the shift and letter buttons it finds.
        layoutInflater.inflate(R.layout.keyboard_thirty, parent, true);
        bindViews(parent);
        applyNormalLabels();
        applyNormalTags();
    }

    @Override
    public void onConnect(InputConnection connection) {
        // Replaces any earlier connection; all later key presses go to this one.
        this.inputConnection = connection;
    }

    public void setLabels(String spaceText, String[] normal, String[] shift) {
        this.spaceLabel = spaceText;
        this.normalLabels = normal;
        this.shiftLabels = shift;
    }

    public InputConnectionListener asKeyboard() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Every key routed here, shift included, does nothing until onConnect has supplied a
        // connection.
        if (inputConnection == null) return;
        if (view.getId() == R.id.key_btn_del) deleteBackward();
        else if (view.getId() == R.id.key_btn_shift) {
            // After inflateInto the tag is lowerTag, so the first press shows shifted labels and
            // sets upperTag, and the second restores normal labels and lowerTag; a tag matching
            // neither leaves the keys unchanged.
            if (shiftButton.getTag().equals(upperTag)) {
                applyNormalLabels();
                applyNormalTags();
                shiftButton.setBackgroundResource(R.drawable.keyboard_btn_bg_shadow);
            } else if (shiftButton.getTag().equals(lowerTag)) {
                applyShiftedLabels();
                applyShiftedTags();
                shiftButton.setBackgroundResource(R.drawable.shift_btn_selected);
            }
        } else {
            // Remaining keys routed here, space and enter, type their digitValues text.
            String text = digitValues.get(view.getId());
            commitText(text);
        }
    }
}
