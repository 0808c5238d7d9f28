/*
 * Builds the object graph behind TpslComponent from constructor values and two parent components,
 * using Dagger's internal factories. Plain values are wrapped as instance factories, repository
 * providers read from a component on each get, and the formatter and scheduler providers are
 * memoised by DoubleCheck. The graph is built once as the properties initialise. viewModelProvider
 * then joins it with repositories fetched at call time into a TpslViewModelProvider.
 */
package app.callbacks3

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.rx.RxSchedulersFactory
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.TpslComponent
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.TpslViewModelProvider
import controllers.TpslController
import components.AppComponent2
import providers.IndexedProvider
import tpsl.TpslParams
import trading.TradingDependencies

/**
 * Properties initialise top to bottom, so each provider must stay below the values it takes.
 */
class TpslComponentImpl(
    parent: AppComponent,
    val dependencies: AppComponent2,
    val tradingDependencies: TradingDependencies,
    val side: OrderSide,
    val takeProfitEnabled: Boolean?,
    val instrumentType: InstrumentType,
    val tpslParams: TpslParams,
    symbol: String,
    profile: String,
    val digits: Int?
) : TpslComponent {
    val stateFactoryInstance = dagger.internal.InstanceFactory.create(MarginTpslStateFactory())
    val priceStateFactoryInstance = dagger.internal.InstanceFactory.create(PositionFactory())
    val profileRepositoryProvider = ProfileRepositoryProvider(dependencies)
    /**
     * createNullable accepts a null digits, where create would reject it; a null still fails later
     * at digits!! in viewModelProvider.
     */
    val digitsInstance = dagger.internal.InstanceFactory.createNullable(digits)
    val instrumentTypeInstance = dagger.internal.InstanceFactory.create(instrumentType)
    val digitsProvider = DigitsProvider(profileRepositoryProvider, digitsInstance, instrumentTypeInstance, 0)
    val stepProvider = StepProvider(profileRepositoryProvider, digitsInstance, instrumentTypeInstance, 0)
    val takeProfitEnabledInstance = dagger.internal.InstanceFactory.createNullable(takeProfitEnabled)
    val confirmationViewModelFactory =
        ConfirmationViewModelFactory(parent, digitsProvider, stepProvider, takeProfitEnabledInstance)
    val sessionRepositoryProvider = SessionRepositoryProvider(dependencies)
    val priceCalculatorProvider = IndexedProvider(PriceCalculator(), 1)
    val settingsRepositoryProvider = SettingsRepositoryProvider(dependencies)
    val tpslParamsInstance = dagger.internal.InstanceFactory.create(tpslParams)
    /**
     * DoubleCheck memoises: the formatter is created on the first get, and the same one is
     * returned afterwards.
     */
    val formatterProvider = dagger.internal.DoubleCheck.provider(TpslFormatterFactory.InstanceHolder.INSTANCE)
    val profileInstance = dagger.internal.InstanceFactory.create(profile)
    /**
     * One settings provider is shared by the profile and symbol formatters and by both label
     * providers below.
     */
    val formatSettingsProvider = FormatSettingsProvider()
    val schedulersProvider = dagger.internal.DoubleCheck.provider(RxSchedulersFactory.InstanceHolder.INSTANCE)
    val profileFormatterProvider =
        dagger.internal.DoubleCheck.provider(ProfileFormatterFactory(profileInstance, formatSettingsProvider, schedulersProvider))
    val symbolInstance = dagger.internal.InstanceFactory.create(symbol)
    /**
     * The run block keeps the symbol formatter, labels factory and repository factory local, so
     * only the assisted factory wrapping them is stored.
     */
    val repositoryFactoryInstance = run {
        val symbolFormatterProvider =
            dagger.internal.DoubleCheck.provider(SymbolFormatterFactory(symbolInstance, formatSettingsProvider, schedulersProvider))
        val labelsFactory =
            LabelsFactory(tpslParamsInstance, formatterProvider, profileFormatterProvider, symbolFormatterProvider)
        val repositoryFactory = TpslRepositoryFactory(
            confirmationViewModelFactory,
            sessionRepositoryProvider,
            takeProfitEnabledInstance,
            priceCalculatorProvider,
            digitsInstance,
            instrumentTypeInstance,
            settingsRepositoryProvider,
            labelsFactory,
            schedulersProvider
        )
        // Every get returns this one assisted factory instance.
        dagger.internal.InstanceFactory.create(TpslRepositoryAssistedFactoryImpl(repositoryFactory))
    }
    val profileLabelProvider = ProfileLabelProvider(profileInstance, formatSettingsProvider, 0)
    val symbolLabelProvider = SymbolLabelProvider(symbolInstance, formatSettingsProvider)

    override fun viewModelProvider(): TpslViewModelProvider {
        // These casts hold only while MarginTpslStateFactory is a TpslStateFactory and
        // PositionFactory is a PriceStateFactory.
        val stateFactory = stateFactoryInstance.get() as TpslStateFactory
        val priceStateFactory = priceStateFactoryInstance.get() as PriceStateFactory
        val repositoryFactory = repositoryFactoryInstance.get() as TpslRepositoryAssistedFactory
        val sessionRepository = dependencies.sessionRepository()
        // Throws if the component returns null, so a missing repository fails at this point.
        dagger.internal.Preconditions.checkNotNullFromComponent(sessionRepository)
        val balanceRepository = tradingDependencies.balanceRepository()
        dagger.internal.Preconditions.checkNotNullFromComponent(balanceRepository)
        // Both values must be non-null when this is called, or a NullPointerException is thrown.
        val takeProfit = takeProfitEnabled!!
        val digitsValue = digits!!
        val positionRepository = tradingDependencies.positionRepository()
        dagger.internal.Preconditions.checkNotNullFromComponent(positionRepository)
        val configurationRepository = dependencies.configurationRepository()
        dagger.internal.Preconditions.checkNotNullFromComponent(configurationRepository)
        // Built anew on each call, as are the prefill parameters, so each returned provider holds
        // its own.
        val offsetsResolver = OffsetsResolver(tpslParams, profileLabelProvider, symbolLabelProvider)

        val prefillParams = TpslPrefillParams(
            sessionRepository,
            balanceRepository,
            takeProfit,
            digitsValue,
            instrumentType,
            side,
            positionRepository,
            configurationRepository,
            offsetsResolver
        )

        return TpslViewModelProvider(
            stateFactory,
            priceStateFactory,
            repositoryFactory,
            prefillParams
        )
    }

    /**
     * A new controller is made on each call; nothing is shared between calls.
     */
    override fun controller(): TpslController = TpslController()

    override fun resources(): ConfirmationInput {
        val takeProfitResources: ConfirmationInput = ConfigAdapter()
        val stopLossResources = StopLossResources()
        // Both resources are built. false selects StopLossResources, true selects ConfigAdapter,
        // and null throws at the !!.
        return if (!takeProfitEnabled!!) stopLossResources else takeProfitResources
    }

    /**
     * Fetches from the component on every get without caching, and fails if the component returns
     * null; the session and settings providers below follow the same pattern.
     */
    class ProfileRepositoryProvider(val component: AppComponent2) : dagger.internal.Provider<Any> {
        override fun get(): Any {
            val repository = component.profileRepository()
            dagger.internal.Preconditions.checkNotNullFromComponent(repository)
            return repository
        }
    }

    class SessionRepositoryProvider(val component: AppComponent2) : dagger.internal.Provider<Any> {
        override fun get(): Any {
            val repository = component.sessionRepository()
            dagger.internal.Preconditions.checkNotNullFromComponent(repository)
            return repository
        }
    }

    class SettingsRepositoryProvider(val component: AppComponent2) : dagger.internal.Provider<Any> {
        override fun get(): Any {
            val repository = component.settingsRepository()
            dagger.internal.Preconditions.checkNotNullFromComponent(repository)
            return repository
        }
    }
}
