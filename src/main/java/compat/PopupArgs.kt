package compat

import android.os.Bundle
import android.os.Parcelable

/** Reads a popup dialog's popup the way API 33 asks for, with its class. */
object PopupArgs {

    /** The popup kept under "arg.popup" in [bundle], or null. */
    @JvmStatic
    fun read(bundle: Bundle): Parcelable? = bundle.getParcelable("arg.popup", Parcelable::class.java)
}
