package garreria.di

import source.HintSource

/** The deposit chat hint's component: it holds the hint's [HintSource] and hands it out. */
class DepositChatHintComponentImpl(private val source: HintSource) {
    fun hintSource(): HintSource = source

    /** Provides the [component]'s hint source on each [get]. */
    class HintSourceProvider(@JvmField val component: DepositChatHintComponentImpl) : inject.Provider<HintSource> {
        override fun get(): HintSource = component.hintSource()
    }
}
