package choosebonusui

import com.quavenor.deposit.dark.bonus.choosebonus.BonusFormatter
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusState

/**
 * Makes the choose-bonus screen's delegate on each get(), from the item mapper, the resources,
 * the navigator and the shared state that its providers hand out.
 */
class ChooseBonusDelegateFactory(
    @JvmField val itemMapper: javax.inject.Provider<BonusFormatter>,
    @JvmField val resources: javax.inject.Provider<*>,
    @JvmField val navigator: javax.inject.Provider<*>,
    @JvmField val state: javax.inject.Provider<ChooseBonusState>
) : javax.inject.Provider<ChooseBonusDelegateFactory.ChooseBonusDelegate> {

    override fun get(): ChooseBonusDelegate =
        ChooseBonusDelegate(itemMapper.get(), resources.get(), navigator.get(), state.get())

    /** The choose-bonus screen's delegate, with what it was made with. */
    class ChooseBonusDelegate(
        @JvmField val itemMapper: BonusFormatter,
        @JvmField val resources: Any?,
        @JvmField val navigator: Any?,
        @JvmField val state: ChooseBonusState
    )
}
