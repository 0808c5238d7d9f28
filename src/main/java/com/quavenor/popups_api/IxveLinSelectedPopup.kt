package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Reminds that the professional status was selected. */
@Parcelize
@SuppressLint("ParcelCreator")
object IxveLinSelectedPopup : LocalPopup() {
    /** The popup itself, under the name its observers use. */
    val instance: IxveLinSelectedPopup
        get() = this
}
