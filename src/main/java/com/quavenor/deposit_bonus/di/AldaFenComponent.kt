package com.quavenor.deposit_bonus.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.aldafen.notice.FinishNoticeDependencies

/**
 * The deposit bonus screens' component: [createRoot] builds the factory of their view models, and
 * the finish notice is built from [finishNoticeDependencies]. The app's DI sets the one [instance]
 * and the dependencies when it builds its components.
 */
abstract class AldaFenComponent {

    @JvmField
    var finishNoticeDependencies: FinishNoticeDependencies? = null

    abstract fun createRoot(): ViewModelProvider.Factory

    /** The finish notice's dependencies; fails when the app's DI has set none. */
    fun noticeDependencies(): FinishNoticeDependencies =
        checkNotNull(finishNoticeDependencies) { "AldaFenComponent has no finish notice dependencies" }

    companion object {
        @JvmStatic
        var instance: AldaFenComponent? = null

        /** The component of the deposit bonus screens in [scope]; fails when the app's DI has set none. */
        @JvmStatic
        fun get(scope: FragmentActivity): AldaFenComponent =
            instance ?: throw IllegalStateException("AldaFenComponent is not set up for ${scope.javaClass.name}")
    }
}
