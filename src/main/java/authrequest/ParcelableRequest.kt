/*
 * Parcelable request whose parcel form is a single nullable string written with writeString.
 */
package authrequest

import android.os.Parcel
import android.os.Parcelable

class ParcelableRequest(val data: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(data)
}
