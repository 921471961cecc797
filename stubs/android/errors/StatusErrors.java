// Stand-in for the unserved Google Play services library (play-services-base): its ApiExceptionUtil under the name
// the recovered DoctorMapper calls it by, handed on to the ApiExceptionUtil stand-in.
package errors;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

public final class StatusErrors {
    private StatusErrors() {}

    public static Exception toException(Status status) { return ApiExceptionUtil.fromStatus(status); }
}
