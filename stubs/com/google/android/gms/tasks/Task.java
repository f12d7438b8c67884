/* Stand-in for the Play services Tasks API (not served here): the result of an asynchronous call. */
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
