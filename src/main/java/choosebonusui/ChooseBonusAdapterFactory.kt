package choosebonusui

import com.quavenor.deposit.dark.bonus.choosebonus.BonusFormatter
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusState

/** Makes the choose-bonus list's adapter on each get(), with the item mapper and the shared state. */
class ChooseBonusAdapterFactory(
    @JvmField val itemMapper: javax.inject.Provider<BonusFormatter>,
    @JvmField val state: javax.inject.Provider<ChooseBonusState>
) : javax.inject.Provider<ChooseBonusAdapterFactory.ChooseBonusAdapter> {

    override fun get(): ChooseBonusAdapter = ChooseBonusAdapter(itemMapper.get(), state.get())

    /** The choose-bonus list's adapter: the bonuses' texts written by [itemMapper], in [state]. */
    class ChooseBonusAdapter(@JvmField val itemMapper: BonusFormatter, @JvmField val state: ChooseBonusState)
}
