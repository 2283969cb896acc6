/*
 * The constructor applies the ProgressDialog style and the progress_dialog layout. show fills in
 * the message, sets whether the dialog can be cancelled, shows it and returns it so the caller can
 * dismiss it later.
 */
package com.miteno.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.miteno.framework.R;

/**
 * A spinner with a message, shown while something is being done.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.ProgressDialog);
        setContentView(R.layout.progress_dialog);
    }

    public static ProgressDialog show(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
