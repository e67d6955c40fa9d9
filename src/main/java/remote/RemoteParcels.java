/*
 * Inherits ParcelHelper's static writeParcelable and FLAGS without adding any members.
 */
package remote;

import parcels.ParcelHelper;

public class RemoteParcels extends ParcelHelper {
}
