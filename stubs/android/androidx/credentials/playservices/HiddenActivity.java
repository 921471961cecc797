// Stand-in for the unserved credentials-play-services library (androidx.credentials.playservices):
// only the members this project calls.
package androidx.credentials.playservices;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

// The invisible activity that runs a Play services credential flow and reports back through a
// ResultReceiver.
public class HiddenActivity extends Activity {
    // The request code used when the starting Intent names none; the app's callbacks only read it.
    public static final int DEFAULT_VALUE = 1;

    // Where the outcome is reported; null until the flow has been started.
    public ResultReceiver resultReceiver;

    // Reports a failure of the given type and message, then closes the activity.
    public void setupFailure(ResultReceiver resultReceiver, String errorType, String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FAILURE_RESPONSE", true);
        bundle.putString("EXCEPTION_TYPE", errorType);
        bundle.putString("EXCEPTION_MESSAGE", errorMessage);
        resultReceiver.send(Integer.MAX_VALUE, bundle);
        finish();
    }
}
