package cashback.di

import com.quavenor.core.CoreComponent
import instruments.InstrumentsRepository

/** The providers of the cashback graph that read the app's core [CoreComponent]. */
class CashbackComponentImpl {

    /** The app's instruments, on each [get]. */
    class InstrumentsRepositoryProvider(@JvmField val component: CoreComponent) : dagger.internal.Provider<InstrumentsRepository> {
        override fun get(): InstrumentsRepository = InstrumentsRepository(component.instrumentRepository())
    }

    /** The signed-in user's settings that outlive signing out, on each [get]. */
    class CrossLogoutUserPrefsProvider(@JvmField val component: CoreComponent) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = component.crossLogoutUserPrefs()
    }

    /** The app's configuration, on each [get]. */
    class ConfigProvider(@JvmField val component: CoreComponent) : dagger.internal.Provider<Any?> {
        override fun get(): Any? = component.config()
    }
}
