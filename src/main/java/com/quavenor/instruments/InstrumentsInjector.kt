package com.quavenor.instruments

import components.AppComponent2
import app.callbacks4.InstrumentDependencies

/**
 * Where the instrument component and the core dependencies it was made with are kept, for the
 * classes that reach them without injection; the instrument component's create sets both.
 */
object InstrumentsInjector {
    object Dependencies {
        lateinit var component: InstrumentDependencies
        lateinit var coreDependencies: AppComponent2
    }
}
