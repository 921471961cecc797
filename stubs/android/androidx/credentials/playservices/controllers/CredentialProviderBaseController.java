// Stand-in for the unserved credentials-play-services library (androidx.credentials.playservices):
// only the members this project calls.
package androidx.credentials.playservices.controllers;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.util.Set;

public class CredentialProviderBaseController {
    // Play services status codes after which the flow may be tried again.
    public static final Set<Integer> retryables = Set.of(CommonStatusCodes.INTERNAL_ERROR, CommonStatusCodes.NETWORK_ERROR);
}
