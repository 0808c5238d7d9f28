package app.functions8

import android.os.Bundle
import com.quavenor.kyc.document.upload.DocumentParams

/** Reads the document screens' params from their arguments, the typed way of Android 13 and later. */
object DocumentParamsReader {

    /** The params stored under "ARG_DOCUMENT_PARAMS", or null when there are none. */
    @JvmStatic
    fun read(bundle: Bundle): DocumentParams? = bundle.getParcelable("ARG_DOCUMENT_PARAMS", DocumentParams::class.java)
}
