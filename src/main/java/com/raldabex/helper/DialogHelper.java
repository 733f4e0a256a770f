/*
 * Builds the app's AlertDialogs from one shared instance. buildDialogContent packs the button
 * labels, title and message into a map under fixed keys, and showDialog reads the map back by
 * those same keys. Callers should therefore pass the map that buildDialogContent returns.
 * showOptionsDialog puts an OptionAdapter-backed ListView inside a dialog, passes the chosen index
 * to the SelectionListener and then closes the dialog.
 */
package com.raldabex.helper;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.adapter.OptionAdapter;
import app.callback.ResultsListener;
import app.callback.SelectionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Builds the app's dialogs: a two-button question, and a list with one option checked.
 */
public class DialogHelper {
    /**
     * These keys tie buildDialogContent to showDialog; a map built with other keys leaves the
     * labels and texts null.
     */
    private static final String POSITIVE = "positive";
    private static final String NEGATIVE = "negative";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static DialogHelper instance;

    private DialogHelper() {
    }

    /**
     * Creates the single instance on first use; it holds no state besides the key constants.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public HashMap<String, String> buildDialogContent(String positive, String negative, String title, String message) {
        HashMap<String, String> content = new HashMap<>();
        content.put(POSITIVE, positive);
        content.put(NEGATIVE, negative);
        content.put(TITLE, title);
        content.put(MESSAGE, message);
        return content;
    }

    /**
     * The positive button calls onFinish, the negative one onStart.
     */
    public void showDialog(Context context, boolean cancelable, HashMap<String, String> content, ResultsListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(content.get(TITLE))
                .setMessage(content.get(MESSAGE))
                .setCancelable(cancelable)
                .setPositiveButton(content.get(POSITIVE), (dialog, which) -> listener.onFinish())
                .setNegativeButton(content.get(NEGATIVE), (dialog, which) -> listener.onStart())
                .show();
    }

    /**
     * Lists the options with the selected one checked; a choice goes to listener.onRemove with its
     * index and closes the dialog.
     */
    public void showOptionsDialog(Context context, boolean cancelable, boolean cancelOnTouchOutside, String title,
                                  int selected, String[] options, SelectionListener listener) {
        // The options are copied into a new list, so the adapter never works on the caller's
        // array.
        OptionAdapter adapter = new OptionAdapter(context, selected, new ArrayList<>(Arrays.asList(options)));
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(listView)
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // The listener is set after create so that the lambda can capture dialog and dismiss it;
        // onRemove runs before the dismiss.
        adapter.setListener(index -> {
            listener.onRemove(index);
            dialog.dismiss();
        });
        dialog.show();
    }
}
