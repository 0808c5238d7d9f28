package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Explains the multi-balance option. */
@Parcelize
@SuppressLint("ParcelCreator")
object WelmeTiaHintPopup : LocalPopup() {
    /** The popup itself, under the name its observers use. */
    val TYPE: WelmeTiaHintPopup
        get() = this
}
