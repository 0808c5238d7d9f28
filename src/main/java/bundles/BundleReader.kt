package bundles

import android.os.Bundle
import android.os.Parcelable

/** Reads screen arguments with the typed Bundle calls of API 33 and later. */
object BundleReader {
    /** The item argument (ARG_WEB_BUTTON_ITEM) of a feed web screen, or null when absent. */
    fun readParcelable(bundle: Bundle): Parcelable? =
        bundle.getParcelable("ARG_WEB_BUTTON_ITEM", Parcelable::class.java)
}
