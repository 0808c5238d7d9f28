package compat

import android.os.Bundle
import android.os.Parcelable

/** Reads parcelables the way API 33 asks for, with their class. */
object ParcelableCompat {

    /** The result kept under "tpsl" in [bundle], or null. */
    @JvmStatic
    fun readResult(bundle: Bundle): Parcelable? = bundle.getParcelable("tpsl", Parcelable::class.java)
}
