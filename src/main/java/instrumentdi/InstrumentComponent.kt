package instrumentdi

import app.dispatch.QuotesSource
import com.quavenor.instruments.InstrumentRepository
import locale.LocaleSource
import provider.Provider

/** The providers of the instrument screen's component. */
class InstrumentComponent {

    /** What the instrument component takes from the app; each provider below reads one of these on each get. */
    interface Dependencies {
        fun instrumentRepository(): InstrumentRepository
        fun localeSource(): LocaleSource
        fun quotesSource(): QuotesSource
    }

    class InstrumentRepositoryProvider(@JvmField val component: Dependencies) : Provider<InstrumentRepository> {
        override fun get(): InstrumentRepository = component.instrumentRepository()
    }

    class LocaleProvider(@JvmField val component: Dependencies) : Provider<LocaleSource> {
        override fun get(): LocaleSource = component.localeSource()
    }

    class QuotesSourceProvider(@JvmField val component: Dependencies) : Provider<QuotesSource> {
        override fun get(): QuotesSource = component.quotesSource()
    }
}
