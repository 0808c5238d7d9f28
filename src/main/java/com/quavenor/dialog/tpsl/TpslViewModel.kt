package com.quavenor.dialog.tpsl

import dj.MarginPositionItem
import viewmodel.BaseViewModel

/** The model of the take profit / stop loss dialog of a position. */
class TpslViewModel : BaseViewModel() {

    /** The position whose take profit / stop loss is set; null while none is chosen. */
    var selectedPosition: MarginPositionItem? = null

    companion object {
        /** The log tag of the take profit / stop loss dialog. */
        const val TAG = "TpslViewModel"

        /** This companion, for the Java callers that reach it as `TpslViewModel.companion`. */
        @JvmField
        val companion: Companion = this
    }
}
