package parcels

import android.os.Bundle
import android.os.Parcelable

/** Reads the parcelables that screens are opened with from their arguments. */
object ParcelReader {
    /** The source the screen was opened from, under "KEY_SOURCE"; null when absent. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun readSource(args: Bundle): Parcelable? = args.getParcelable("KEY_SOURCE")
}
