// Stand-in for a helper class of the shrunk build that its shrinker placed in Compose's package
// androidx.compose.ui.text.android (an outline of an API-33 call); no registry serves it. Only `c`
// is called: on API 33 and later it reads the same parcelable as the caller's older branch.
package androidx.compose.ui.text.android

import android.os.Bundle
import android.os.Parcelable

object p_2 {
    /** The TP/SL result parcelable of [bundle], read with the typed getter of API 33. */
    @JvmStatic
    fun c(bundle: Bundle): Any? = bundle.getParcelable("tpsl_result_data", Parcelable::class.java)
}
