/*
 * Builds and shows AppCompat alert dialogs through several overloads that differ in title, message
 * and which buttons they offer. Each overload then gives the message, title and button views the
 * R.string.font_book typeface from FontCache. The helper keeps the last dialog it built, and each
 * overload first returns that dialog unchanged if it is still showing, so an alert requested while
 * another is visible is dropped and its arguments are ignored. Fonts are applied after show()
 * because an AlertDialog's findViewById finds its content views only once the dialog has been
 * shown. Button clicks reach the three nested callback interfaces with the DialogInterface and the
 * which value.
 */
package com.selmenia.android.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DialogTitle;
import android.view.ContextThemeWrapper;

import com.selmenia.android.R;
import com.selmenia.android.views.FontCache;

public class AlertHelper {
    /**
     * Used both to theme each builder and to look up the font name for FontCache.
     */
    private Context mContext;
    /**
     * Last dialog built by any overload; it serves as the guard against stacking alerts.
     */
    private AlertDialog alertDialog;

    public AlertHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns null before the first showAlert call and may return a dialog that has already been
     * dismissed.
     */
    public AlertDialog getAlertDialog() {
        return this.alertDialog;
    }

    /**
     * Message-only overload with one button that just dismisses, and no title set.
     */
    public AlertDialog showAlert(String message, String buttonText, boolean isCancelable) {
        // Returning the visible dialog means this call's message and button are not shown at all.
        if (alertDialog != null && alertDialog.isShowing()) {
            return this.alertDialog;
        }


        // Wrapping the context in AppCompatAlertDialogStyle themes the dialog's views without
        // changing the caller's own theme.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.AppCompatAlertDialogStyle));
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog = alertBuilder.create();
        // With isCancelable false, the back button cannot close the dialog, so only the button
        // can.
        alertDialog.setCancelable(isCancelable);
        if (mContext != null) alertDialog.show();

        // The framework ids are message, button1 for positive and button2 for negative; alertTitle
        // is AppCompat's title view.
        AppCompatTextView messageText = alertDialog.findViewById(android.R.id.message);
        DialogTitle alertTitle = alertDialog.findViewById(R.id.alertTitle);
        AppCompatButton positiveButton = alertDialog.findViewById(android.R.id.button1);
        AppCompatButton negativeButton = alertDialog.findViewById(android.R.id.button2);

        // The same font name is looked up for each view, so every text in the dialog shares one
        // typeface.
        messageText.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        alertTitle.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        positiveButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        negativeButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));


        return alertDialog;
    }

    /**
     * Message and callback overload whose title is always app_name; when positiveCallBack is null,
     * no button is added and buttonText is unused.
     */
    public AlertDialog showAlert(String message, final String buttonText, PositiveCallBack positiveCallBack, boolean isCancelable) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return this.alertDialog;
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.AppCompatAlertDialogStyle));
        if (message != null) alertBuilder.setMessage(message);
        if (positiveCallBack != null)
            alertBuilder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The click is passed straight through, so the callback decides what happens
                    // on a positive click.
                    positiveCallBack.onClick(dialog, which);
                }
            });
        alertDialog = alertBuilder.create();
        // The title is set on the created dialog instead of the builder, taken from the app_name
        // resource.
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setCancelable(isCancelable);
        if (mContext != null) alertDialog.show();

        AppCompatTextView messageText = alertDialog.findViewById(android.R.id.message);
        DialogTitle alertTitle = alertDialog.findViewById(R.id.alertTitle);
        AppCompatButton positiveButton = alertDialog.findViewById(android.R.id.button1);
        AppCompatButton negativeButton = alertDialog.findViewById(android.R.id.button2);

        messageText.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        alertTitle.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        positiveButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        negativeButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));

        return alertDialog;
    }

    /**
     * Title, message and single dismissing button; unlike the other overloads it calls show()
     * without checking the context.
     */
    public AlertDialog showAlert(String title, String message, final String buttonText, boolean isCancelable) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return this.alertDialog;
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.AppCompatAlertDialogStyle));
        alertBuilder.setMessage(message);
        alertBuilder.setTitle(title);


        alertBuilder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog = alertBuilder.create();
        alertDialog.setCancelable(isCancelable);
        alertDialog.show();

        AppCompatTextView messageText = alertDialog.findViewById(android.R.id.message);
        DialogTitle alertTitle = alertDialog.findViewById(R.id.alertTitle);
        AppCompatButton positiveButton = alertDialog.findViewById(android.R.id.button1);
        AppCompatButton negativeButton = alertDialog.findViewById(android.R.id.button2);

        messageText.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        alertTitle.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        positiveButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        negativeButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));

        return alertDialog;
    }

    /**
     * Positive-button overload with an optional title: when title is null the dialog falls back to
     * app_name, set after create() at the end.
     */
    public AlertDialog showAlert(String title, String message, String positiveButtonText, final PositiveCallBack positiveButtonCallBack, boolean isCancelable) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return this.alertDialog;
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.AppCompatAlertDialogStyle));

        if (title != null) alertBuilder.setTitle(title);

        if (message != null) alertBuilder.setMessage(message);

        // Both the text and the listener depend on the callback, so a null callback leaves the
        // dialog without a positive button.
        if (positiveButtonCallBack != null)
            alertBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    positiveButtonCallBack.onClick(dialog, which);
                }
            });

        alertDialog = alertBuilder.create();
        alertDialog.setCancelable(isCancelable);
        // Any title set on the builder is kept, and only a null title is replaced here.
        if (title == null) alertDialog.setTitle(R.string.app_name);
        if (mContext != null) alertDialog.show();


        AppCompatTextView messageText = alertDialog.findViewById(android.R.id.message);
        DialogTitle alertTitle = alertDialog.findViewById(R.id.alertTitle);
        AppCompatButton positiveButton = alertDialog.findViewById(android.R.id.button1);
        AppCompatButton negativeButton = alertDialog.findViewById(android.R.id.button2);

        messageText.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        alertTitle.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        positiveButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        negativeButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));

        return alertDialog;
    }

    /**
     * Two-button overload in which each button is added only when its callback is non-null; a null
     * title leaves the dialog with no title, unlike the overload above.
     */
    public AlertDialog showAlert(String title, String message, String positiveButtonText, String negativeButtonText, final PositiveCallBack positiveButtonCallBack, final NegativeCallBack negativeButtonCallBack, boolean isCancelable) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return this.alertDialog;
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.AppCompatAlertDialogStyle));

        if (title != null) alertBuilder.setTitle(title);

        if (message != null) alertBuilder.setMessage(message);

        if (positiveButtonCallBack != null)
            alertBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    positiveButtonCallBack.onClick(dialog, which);
                }
            });

        // Negative clicks go to the NegativeCallBack, so positive and negative actions stay
        // separate.
        if (negativeButtonCallBack != null)
            alertBuilder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    negativeButtonCallBack.onClick(dialog, which);
                }
            });


        alertDialog = alertBuilder.create();
        alertDialog.setCancelable(isCancelable);
        if (mContext != null) alertDialog.show();

        AppCompatTextView messageText = alertDialog.findViewById(android.R.id.message);
        DialogTitle alertTitle = alertDialog.findViewById(R.id.alertTitle);
        AppCompatButton positiveButton = alertDialog.findViewById(android.R.id.button1);
        AppCompatButton negativeButton = alertDialog.findViewById(android.R.id.button2);

        messageText.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        alertTitle.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        positiveButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        negativeButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));

        return alertDialog;
    }

    /**
     * Three-button overload that adds a neutral button under the same null-callback rule.
     */
    public AlertDialog showAlert(String title, String message, String positiveButtonText, String negativeButtonText, String neutralButtonText, final PositiveCallBack positiveButtonCallBack, final NegativeCallBack negativeButtonCallBack, final NeutralCallBack neutralButtonCallBack, boolean isCancelable) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return this.alertDialog;
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.AppCompatAlertDialogStyle));

        if (title != null) alertBuilder.setTitle(title);

        if (message != null) alertBuilder.setMessage(message);

        if (positiveButtonCallBack != null)
            alertBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    positiveButtonCallBack.onClick(dialog, which);
                }
            });

        if (negativeButtonCallBack != null)
            alertBuilder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    negativeButtonCallBack.onClick(dialog, which);
                }
            });

        if (neutralButtonCallBack != null)
            alertBuilder.setNeutralButton(neutralButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    neutralButtonCallBack.onClick(dialog, which);
                }
            });


        alertDialog = alertBuilder.create();
        alertDialog.setCancelable(isCancelable);
        if (mContext != null) alertDialog.show();

        AppCompatTextView messageText = alertDialog.findViewById(android.R.id.message);
        DialogTitle alertTitle = alertDialog.findViewById(R.id.alertTitle);
        AppCompatButton positiveButton = alertDialog.findViewById(android.R.id.button1);
        AppCompatButton negativeButton = alertDialog.findViewById(android.R.id.button2);
        // button3 is the framework id of the neutral button.
        AppCompatButton neutralButton = alertDialog.findViewById(android.R.id.button3);

        messageText.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        alertTitle.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        positiveButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        negativeButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));
        neutralButton.setTypeface(FontCache.getTypeface(mContext.getString(R.string.font_book), mContext));

        return alertDialog;
    }

    /**
     * Called for a positive click with the dialog and which, the framework's BUTTON_POSITIVE
     * value.
     */
    public interface PositiveCallBack {
        public void onClick(DialogInterface alertDialog, int which);
    }


    /**
     * Called for a negative click with the framework's BUTTON_NEGATIVE value as which.
     */
    public interface NegativeCallBack {
        public void onClick(DialogInterface alertDialog, int which);
    }

    /**
     * Called for a neutral click with the framework's BUTTON_NEUTRAL value as which.
     */
    public interface NeutralCallBack {
        public void onClick(DialogInterface alertDialog, int which);
    }
}
