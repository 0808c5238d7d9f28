/*
 * Acts as a dagger Provider of AmountViewModelApi. On each get call it asks every injected
 * provider for a fresh value, so it returns whatever instances those providers give per call. It
 * also reads the instrument repository and keeps only active StrikeOption instruments.
 */
package trading.amount

import com.quavenor.core.ext.replayShared
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.instruments.StrikeOption
import com.quavenor.staking.transfer_money.domain.use_case.impl.TransferMoneyDependencyProvider
import dependencies.CoreProviders

internal class AmountViewModelFactory(
    private val disposableUseCaseProvider: dagger.internal.Provider<AmountDisposableUseCase>,
    private val instrumentManagerProvider: CoreProviders.InstrumentManagerProvider,
    private val instrumentRepositoryProvider: dagger.internal.Provider<InstrumentRepository>,
    private val formatterProvider: TransferMoneyDependencyProvider,
    private val navigationProvider: dagger.internal.Provider<AmountNavigation>
) : dagger.internal.Provider<AmountViewModelApi> {

    override fun get(): AmountViewModelApi {
        val disposableUseCase = disposableUseCaseProvider.get()
        val instrumentManager = instrumentManagerProvider.get()
        val instrumentRepository = instrumentRepositoryProvider.get()
        val formatter = formatterProvider.get()
        val navigation = navigationProvider.get()
        // The type filter runs before the cast, so the cast never meets another instrument type,
        // and isActive is read only after the cast gives the StrikeOption type.
        instrumentRepository.observeAllInstruments()
            .filter { it is StrikeOption }
            .cast(StrikeOption::class.java)
            .filter { it.isActive }
            .replayShared()
        // The view model behind this factory is not implemented.
        TODO()
    }
}
