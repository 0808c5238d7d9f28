package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Shows the details of the deposit bonus. */
@Parcelize
@SuppressLint("ParcelCreator")
object AldaFenDetailsPopup : LocalPopup() {
    /** The popup itself, under the name its observers use. */
    val TYPE: AldaFenDetailsPopup
        get() = this
}
