// Stand-in for Play services' OnFailureListener (Play services are not served here): the app's
// classes implement it; it takes a task's exception.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
