/*
 * Builds the phone-confirm component for a fragment: it takes the core and app dependency sets
 * from the app-wide component and wraps them, with a new RunScorer, in PhoneConfirmComponentImpl.
 */
package com.quavenor.phoneconfirmation.confirm

import androidx.fragment.app.Fragment
import phoneconfirmation.PhoneConfirmComponentImpl
import extensions.appContext
import java.util.Objects
import grid.RunScorer
import v3.AppComponentFactory

interface PhoneConfirmComponent {
    companion object {
        fun create(fragment: Fragment): PhoneConfirmComponent {
            val appComponent = AppComponentFactory.get(fragment.appContext())

            val coreDeps = appComponent.coreDeps()
            // Fails with NullPointerException before anything is built if either dependency set is
            // null.
            Objects.requireNonNull(coreDeps)
            val appDeps = appComponent.appDeps()
            Objects.requireNonNull(appDeps)

            val runScorer = RunScorer()
            val component = PhoneConfirmComponentImpl(
                runScorer,
                appDeps,
                coreDeps
            )

            return component
        }
    }
}
