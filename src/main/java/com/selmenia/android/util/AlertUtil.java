/*
 * Builds and shows a single AlertDialog for one Context, with an optional title, an optional
 * message and up to two buttons. Each button's label and handler come from a PositiveButton or
 * NegativeButton subclass. The dialog is kept in a field, so showAlert returns it unchanged while
 * it is still visible, and dismiss and getAlertDialog act on that same instance.
 */
package com.selmenia.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

public class AlertUtil {

    private AlertDialog alertDialog;
    /**
     * showAlert calls show() only when this is non-null.
     */
    private Context mContext;

    public AlertUtil(Context context) {
        this.mContext=context;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public AlertDialog showAlert(@Nullable String title, @Nullable String message, @Nullable final PositiveButton positiveButton, @Nullable final NegativeButton negativeButton, boolean isCanceleble){

        // A call made while the previous dialog is on screen ignores all its arguments and returns
        // that dialog, so dialogs never stack.
        if(alertDialog!=null && alertDialog.isShowing())
            return alertDialog;

        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);

        if(title!=null){
            builder.setTitle(title);
        }

        if(message!=null){
            builder.setMessage(message);
        }

        if(positiveButton!=null){
            builder.setPositiveButton(positiveButton.text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closing first means the caller's onClick need not dismiss the dialog itself.
                    dialog.dismiss();
                    positiveButton.onClick(dialog,which);
                }
            });
        }

        // Unlike the positive button, a negative button with null text is left out entirely.
        if(negativeButton!=null && negativeButton.text!=null){
            builder.setNegativeButton(negativeButton.text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    negativeButton.onClick(dialog,which);
                }
            });
        }

        alertDialog = builder.create();
        // With false, the back key cannot cancel the dialog, so a button or a dismiss call must
        // close it.
        alertDialog.setCancelable(isCanceleble);

        if(mContext!=null)
            alertDialog.show();

        return alertDialog;
    }


    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    public void dismiss(){
        if(alertDialog!=null && alertDialog.isShowing())
            alertDialog.dismiss();
    }

    public static abstract class PositiveButton {

        protected String text;

        public PositiveButton(String text) {
            this.text = text;
        }

        protected abstract void onClick(DialogInterface dialog, int which);

    }

    public static abstract class NegativeButton {

        protected String text;

        public NegativeButton(String text) {
            this.text = text;
        }

        protected abstract void onClick(DialogInterface dialog, int which);

    }

}
