package dependencies

import app.callbacks4.InstrumentDependencies
import com.quavenor.instruments.InstrumentManager

/** Providers of the instrument component's services, for the components that are wired by hand. */
object CoreProviders {

    /** The instruments' manager of [dependencies], read on every get. */
    class InstrumentManagerProvider(@JvmField val dependencies: InstrumentDependencies) :
        dagger.internal.Provider<InstrumentManager> {
        override fun get(): InstrumentManager = dependencies.instrumentDetails
    }
}
