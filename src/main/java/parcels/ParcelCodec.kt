package parcels

object ParcelCodec {
    // The flags a parcelable is written with.
    const val flag = 0
}
