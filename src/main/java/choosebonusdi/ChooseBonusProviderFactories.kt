package choosebonusdi

import choosebonusui.ChooseBonusAdapterFactory
import choosebonusui.ChooseBonusDelegateFactory
import com.quavenor.deposit.dark.bonus.choosebonus.BonusFormatter
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusViewModel
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusViewModelFactory

/** Hands out the view model that [factory] makes; the component keeps one ([inject.SingleProviders]). */
class ChooseBonusViewModelProviderFactory(@JvmField val factory: ChooseBonusViewModelFactory) :
    javax.inject.Provider<ChooseBonusViewModel> {
    override fun get(): ChooseBonusViewModel = factory.get()
}

/** Makes the mapper that writes a bonus item's text. */
class BonusItemMapperFactory : javax.inject.Provider<BonusFormatter> {
    override fun get(): BonusFormatter = BonusFormatter()
}

/** Hands out the adapter that [factory] makes; the component keeps one ([inject.SingleProviders]). */
class ChooseBonusAdapterProviderFactory(@JvmField val factory: ChooseBonusAdapterFactory) :
    javax.inject.Provider<ChooseBonusAdapterFactory.ChooseBonusAdapter> {
    override fun get(): ChooseBonusAdapterFactory.ChooseBonusAdapter = factory.get()
}

/** Hands out the delegate that [factory] makes; the component keeps one ([inject.SingleProviders]). */
class ChooseBonusDelegateProviderFactory(@JvmField val factory: ChooseBonusDelegateFactory) :
    javax.inject.Provider<ChooseBonusDelegateFactory.ChooseBonusDelegate> {
    override fun get(): ChooseBonusDelegateFactory.ChooseBonusDelegate = factory.get()
}
