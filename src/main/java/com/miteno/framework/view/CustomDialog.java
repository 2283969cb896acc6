/*
 * Builds a themed message dialog from values that the Builder's setters only record. create
 * inflates the layout, fills the title and message, and binds both buttons through one shared
 * helper. A button is hidden when its text was never set. A click goes to the caller's listener
 * with the dialog and the button constant, or, with no listener, just dismisses the dialog.
 */
package com.miteno.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miteno.framework.R;

/**
 * The app's message dialog with a confirm and an optional cancel button, made by its Builder.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        // Every dialog gets the my_dialog style, but the constructor alone gives a styled window
        // with no content; create is what sets the content view.
        super(context, R.style.my_dialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * The dialog with the title line shown when showTitle is true; a button without text is
         * left out.
         */
        public CustomDialog create(boolean showTitle) {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.setContentView(R.layout.customdialog);
            TextView titleView = (TextView) dialog.findViewById(R.id.title);
            titleView.setText(title);
            // GONE takes the title out of the layout, so the message moves up into its space; the
            // title text is still set either way.
            titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
            // The confirm button reports BUTTON_POSITIVE and the cancel button BUTTON_NEGATIVE, so
            // one listener passed to both setters can tell the buttons apart by which.
            bind(dialog, (Button) dialog.findViewById(R.id.confirm_btn), positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bind(dialog, (Button) dialog.findViewById(R.id.cancel_btn), negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void bind(final CustomDialog dialog, Button button, String text,
                          final OnClickListener listener, final int which) {
            // Only null hides the button; an empty string still shows an empty button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener replaces the default dismissal, so the listener must dismiss the
                    // dialog itself if the dialog should close.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
