package com.quavenor.tpsl

import androidx.fragment.app.Fragment
import app.handlers.TpslResultRouter
import com.quavenor.tpsl.hor.TpslData

/** Hands the stop loss and take profit that a dialog set back to the screen that asked for them. */
interface ITpslRouter {
    fun sendResult(source: Fragment, data: TpslData)

    companion object {
        /** The app's router: [TpslResultRouter]. */
        @JvmStatic
        fun getInstance(): ITpslRouter = TpslResultRouter

        @get:JvmName("instance")
        val instance: ITpslRouter
            get() = TpslResultRouter
    }
}
