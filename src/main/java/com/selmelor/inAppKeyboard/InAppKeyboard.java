/*
 * Builds an on-screen keyboard inside this LinearLayout from a "language" XML attribute and routes
 * a text field's input connection to it. The two-argument constructor reads the attribute, picks a
 * layout class and key label arrays, inflates the layout into this view and keeps it as
 * languageKeyboard. setInputConnection must then be called with the target field so the keyboard
 * is connected, and release closes it. With the one-argument constructor, or a missing or
 * unmatched attribute, no keyboard exists: release does nothing and setInputConnection only
 * changes the field's flags.
 */
package com.selmelor.inAppKeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import app.input.InputConnectionListener;
import app.keyboard.layout.ThirtyKeyLayout;
import app.keyboard.layout.TwentySevenKeyLayout;

import com.selmelor.uiHelper.CustomEditText;
import com.selmelor.uiHelper.TextInputView;

public class InAppKeyboard extends LinearLayout
{
    /**
     * Stays null unless applyLanguage built a layout; each use checks for null first.
     */
    private InputConnectionListener languageKeyboard;

    /**
     * No attributes reach this constructor, so no keyboard is built.
     */
    public InAppKeyboard(Context context) {
        super(context);
    }

    public InAppKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLanguage(context, attrs);
    }

    private void applyLanguage(Context context, AttributeSet attrs) {
        // Only the language string is needed, so the attributes are recycled right after reading
        // it.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.InAppKeyboard);
        String language = attributes.getString(R.styleable.InAppKeyboard_language);
        attributes.recycle();

        if (!TextUtils.isEmpty(language)) {
            InputConnectionListener keyboard;
            // -1 means no match; the values 0 to 5 serve only to pick a branch below.
            int languageIndex = -1;
            // The hash narrows the match and equals confirms it, since distinct strings can share
            // a hash; for example "hi" hashes to 104*31+105 = 3329.
            int hashCode = language.hashCode();
            if (hashCode == 3329) {
                if (language.equals("hi")) {
                    languageIndex = 1;
                }
            } else if (hashCode == 3148) {
                if (language.equals("bn")) {
                    languageIndex = 2;
                }
            } else if (hashCode == 3693) {
                if (language.equals("ta")) {
                    languageIndex = 5;
                }
            } else if (hashCode == 3741) {
                if (language.equals("ur")) {
                    languageIndex = 0;
                }
            } else if (hashCode == 3586) {
                if (language.equals("pr")) {
                    languageIndex = 4;
                }
            } else if (hashCode == 3587 && language.equals("ps")) {
                languageIndex = 3;
            }
            // Index mapping: 5 ta, 4 pr, 3 ps, 2 bn, 1 hi, 0 ur; -1 reaches the return. Each
            // branch runs the same steps: setLabels with the space label and the primary and
            // alternate arrays, inflateInto this view, then asKeyboard.
            if (languageIndex != 5) {
                if (languageIndex != 4) {
                    if (languageIndex != 3) {
                        if (languageIndex != 2) {
                            if (languageIndex != 1) {
                                if (languageIndex != 0) {
                                    // unsupported language: no keyboard
                                    return;
                                }
                                // The 27-entry arrays go with TwentySevenKeyLayout and the
                                // 30-entry ones with ThirtyKeyLayout.
                                TwentySevenKeyLayout urduLayout = new TwentySevenKeyLayout();
                                keyboard = urduLayout;
                                urduLayout.setLabels(context.getString(ResourceIds.space_ur), KeyboardCharsets.urduKeys, KeyboardCharsets.urduAltKeys);
                                urduLayout.inflateInto(context, this);
                                urduLayout.asKeyboard();
                            } else {
                                ThirtyKeyLayout hindiLayout = new ThirtyKeyLayout();
                                keyboard = hindiLayout;
                                hindiLayout.setLabels(context.getString(ResourceIds.space_hi), KeyboardCharsets.hindiKeys, KeyboardCharsets.hindiAltKeys);
                                hindiLayout.inflateInto(context, this);
                                hindiLayout.asKeyboard();
                            }
                        } else {
                            ThirtyKeyLayout bengaliLayout = new ThirtyKeyLayout();
                            keyboard = bengaliLayout;
                            bengaliLayout.setLabels(context.getString(ResourceIds.space_bn), KeyboardCharsets.bengaliKeys, KeyboardCharsets.bengaliAltKeys);
                            bengaliLayout.inflateInto(context, this);
                            bengaliLayout.asKeyboard();
                        }
                    } else {
                        TwentySevenKeyLayout pashtoLayout = new TwentySevenKeyLayout();
                        keyboard = pashtoLayout;
                        pashtoLayout.setLabels(context.getString(ResourceIds.space_ps), KeyboardCharsets.pashtoKeys, KeyboardCharsets.pashtoAltKeys);
                        pashtoLayout.inflateInto(context, this);
                        pashtoLayout.asKeyboard();
                    }
                } else {
                    TwentySevenKeyLayout prLayout = new TwentySevenKeyLayout();
                    keyboard = prLayout;
                    // pr reuses the ur key arrays and differs only in its space label.
                    prLayout.setLabels(context.getString(ResourceIds.space_pr), KeyboardCharsets.urduKeys, KeyboardCharsets.urduAltKeys);
                    prLayout.inflateInto(context, this);
                    prLayout.asKeyboard();
                }
            } else {
                ThirtyKeyLayout tamilLayout = new ThirtyKeyLayout();
                keyboard = tamilLayout;
                tamilLayout.setLabels(context.getString(ResourceIds.space_ta), KeyboardCharsets.tamilKeys, KeyboardCharsets.tamilAltKeys);
                tamilLayout.inflateInto(context, this);
                tamilLayout.asKeyboard();
            }
            // Assigned only after a layout was built, because the unmatched case returns before
            // this point.
            this.languageKeyboard = keyboard;
        }
    }

    public void release() {
        if (languageKeyboard != null) {
            languageKeyboard.onClose();
        }
    }

    public void setInputConnection(CustomEditText customEditText) {
        // setShowSoftInputOnFocus exists from API 21 on; it stops the system keyboard from
        // appearing when the field gains focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            customEditText.setShowSoftInputOnFocus(false);
        }
        customEditText.setTextIsSelectable(true);
        // A fresh EditorInfo is passed only to obtain the field's connection, which is then handed
        // to the keyboard's onConnect.
        InputConnection inputConnection = customEditText.onCreateInputConnection(new EditorInfo());
        if (languageKeyboard != null) {
            languageKeyboard.onConnect(inputConnection);
        }
    }

    /**
     * Same steps as the CustomEditText overload, applied to a TextInputView.
     */
    public void setInputConnection(TextInputView inputView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            inputView.setShowSoftInputOnFocus(false);
        }
        inputView.setTextIsSelectable(true);
        InputConnection inputConnection = inputView.onCreateInputConnection(new EditorInfo());
        if (languageKeyboard != null) {
            languageKeyboard.onConnect(inputConnection);
        }
    }
}
