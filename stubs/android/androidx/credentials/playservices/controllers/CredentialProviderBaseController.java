// Stand-in for the unserved credentials-play-services library (androidx.credentials.playservices):
// only the members this project calls.
package androidx.credentials.playservices.controllers;

import java.util.Set;

public class CredentialProviderBaseController {
    // Play services status codes after which the flow may be tried again: INTERNAL_ERROR (8) and
    // NETWORK_ERROR (7).
    public static final Set<Integer> retryables = Set.of(8, 7);
}
