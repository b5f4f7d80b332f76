/*
 * Stand-in for Play services' OnCompleteListener; see README.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
