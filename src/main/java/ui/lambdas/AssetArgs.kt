package ui.lambdas

import android.os.Bundle
import android.os.Parcelable

/** The asset that a screen is opened for, in its arguments. */
object AssetArgs {
    const val KEY = "ARG_ASSET"

    /** The asset in [bundle], or null when there is none. */
    @JvmStatic
    fun read(bundle: Bundle): Parcelable? = bundle.getParcelable(KEY, Parcelable::class.java)
}
