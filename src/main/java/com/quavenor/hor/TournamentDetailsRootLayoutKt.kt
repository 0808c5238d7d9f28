package com.quavenor.hor

import android.content.Context
import com.quavenor.hor.app.IQHorApplication

/**
 * An application-wide object made once from the running [app] when the application starts; the one
 * made is kept in [instance], which is written under this class's lock.
 */
class TournamentDetailsRootLayoutKt(val app: IQHorApplication) {
    /** Lets go of the object made for this run, so that the next [of] makes a fresh one (on logout). */
    fun clear(context: Context) {
        synchronized(TournamentDetailsRootLayoutKt::class.java) {
            if (instance === this) instance = null
        }
    }

    companion object {
        @JvmField
        var instance: TournamentDetailsRootLayoutKt? = null

        /** The object of [context]'s application, made from it when there is none. */
        @JvmStatic
        fun of(context: Context): TournamentDetailsRootLayoutKt =
            synchronized(TournamentDetailsRootLayoutKt::class.java) {
                instance ?: TournamentDetailsRootLayoutKt(context.applicationContext as IQHorApplication).also { instance = it }
            }
    }
}
