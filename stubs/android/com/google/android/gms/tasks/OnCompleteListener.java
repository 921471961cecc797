// Stand-in for Play services' OnCompleteListener (Play services are not served here): told when a
// Task completes, whether it succeeded or failed.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
