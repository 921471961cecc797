// Stand-in for Play services' OnSuccessListener (Play services are not served here): the app's
// classes implement it; it takes a task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
