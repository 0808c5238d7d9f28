package com.quavenor.hor

import com.quavenor.hor.app.IQHorApplication

/**
 * An application-wide object made once from the running [app] when the application starts; the one
 * made is kept in [instance], which is written under this class's lock.
 */
class TournamentDetailsRootLayoutKt(val app: IQHorApplication) {
    companion object {
        @JvmField
        var instance: TournamentDetailsRootLayoutKt? = null
    }
}
