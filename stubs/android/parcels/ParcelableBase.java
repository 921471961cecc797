// Stand-in for the unserved Google Play services library (play-services-basement): its SafeParcelable base class
// under the name the recovered code extends.
package parcels;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ParcelableBase extends AbstractSafeParcelable {
}
