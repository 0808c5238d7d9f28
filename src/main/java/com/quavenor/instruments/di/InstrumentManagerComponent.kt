/*
 * Builds the instrument component from a fresh InstrumentModule and the given asset and core
 * dependencies, and publishes it for the rest of the code to read.
 */
package com.quavenor.instruments.di

import account.InstrumentModule
import components.AppComponent2
import assetsapi.AssetDependencies
import com.quavenor.instruments.InstrumentsInjector
import app.callbacks4.InstrumentDependencies
import component.InstrumentComponentImpl

interface InstrumentManagerComponent : InstrumentDependencies {

    companion object {

        fun create(
            assetDependencies: AssetDependencies,
            coreDependencies: AppComponent2
        ): InstrumentManagerComponent {
            return InstrumentComponentImpl(
                InstrumentModule(),
                assetDependencies,
                coreDependencies
            ).also {
                // Set after construction, so each call to create replaces the component and core
                // dependencies held in the injector's Dependencies holder.
                InstrumentsInjector.Dependencies.component = it
                InstrumentsInjector.Dependencies.coreDependencies = coreDependencies
            }
        }
    }
}
