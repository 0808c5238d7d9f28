package failedbonusdi

import app.aldafen.data.AldaFenRepository
import app.aldafen.di.AldaFenComponent
import com.quavenor.deposit.dark.bonus.failed.di.FailedBonusComponent
import failedbonus.FailedBonusProvider
import providers.InstanceProvider

/** The failed bonus screen's component, filled in module by module by [FailedBonusComponent.create]. */
class FailedBonusComponentBuilder : FailedBonusComponent {

    /** Hands out what the screen's view model is made from. */
    var failedBonusProvider: dagger.internal.Factory<FailedBonusProvider>? = null

    /** The view model's makings as the screen reads them: [ProvidedInstance.instance] is what [failedBonusProvider] gives. */
    val viewModelFactory: ProvidedInstance
        get() = ProvidedInstance(checkNotNull(failedBonusProvider) { "the component is not created yet" }.get())

    /** What the screen's view model is made from. */
    class ProvidedInstance(@JvmField val instance: FailedBonusProvider)

    /** The module that hands out the deposit bonus status repository of the bonus component. */
    class FailedBonusRepositoryModule(@JvmField val aldaFen: AldaFenComponent) : InstanceProvider<AldaFenRepository> {
        override fun get(): AldaFenRepository = aldaFen.aldaFenStatusSource
    }

    /** The module of the deposit bonus component that the screen's use cases are taken from. */
    class FailedBonusUseCaseModule(@JvmField val aldaFen: AldaFenComponent)
}
