/*
 * Manages one non-cancelable loading dialog built from progress_layout with ProgressLoadingTheme.
 * Each construction, directly or through create, replaces the static alertDialog. The static
 * showProgress and hideProgress methods therefore act on whichever dialog was built last, and
 * showing does nothing until one exists. Showing is posted to the activity's UI thread and skipped
 * while the activity is finishing, while hiding runs on the caller's thread.
 */
package com.selmenia.android.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.selmenia.android.R;

import java.lang.ref.WeakReference;

public class ProgressHelper {
    /**
     * Shared by all instances and static methods; the latest constructor call overwrites it.
     */
    public static AlertDialog alertDialog;

    /**
     * Kept in a weak reference, so the helper does not itself keep the context from being
     * collected.
     */
    private final WeakReference<Context> mContext;

    public ProgressHelper(WeakReference<Context> mContext) {
        this.mContext = mContext;
        alertDialog = new AlertDialog.Builder(mContext.get(), R.style.ProgressLoadingTheme).setView(R.layout.progress_layout).create();
        alertDialog.setCancelable(false);
    }

    public static ProgressHelper create(WeakReference<Context> mContext) {
        return new ProgressHelper(mContext);
    }

    /**
     * The new cancelable flags stay on the shared dialog, so showProgress(a, true) followed by
     * showProgress(a) still leaves it cancelable.
     */
    public static void showProgress(final Activity mActivity, final boolean isCancelable) {
        try {
            if (!mActivity.isFinishing()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alertDialog == null) return;
                        alertDialog.setCancelable(isCancelable);
                        alertDialog.setCanceledOnTouchOutside(isCancelable);
                        // The activity is checked again because the Runnable may run after the
                        // activity has started finishing.
                        if (alertDialog != null && !alertDialog.isShowing() && !mActivity.isFinishing()) {
                            alertDialog.show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog with whatever cancelable flags it last had.
     */
    public static void showProgress(final Activity mActivity) {
        try {
            if (!mActivity.isFinishing()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alertDialog != null && !alertDialog.isShowing() && !mActivity.isFinishing()) {
                            alertDialog.show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideProgress() {
        try {
            // A dialog that is already hidden or was never built is left alone.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the static dialog, so it reports the last-built dialog rather than necessarily this
     * instance's.
     */
    public boolean isShowing() {
        return alertDialog.isShowing();
    }
}
