package app.callbacks4

import app.account.OptionInstrumentRepository
import app.callbacks2.ModelMapper
import app.component.AppComponentImpl
import app.instruments.functions.InstrumentExpirationRepository
import app.instruments.functions.MarginInstrumentManager
import app.instruments.functions.MarginInstrumentStorageProvider
import app.modules.PrototypeScopeKeeper
import app.suppliers.Supplier
import app.trading.popular.TurboExpirationProvider
import auth.ChartData
import auth.LoadingState
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.BlitzOptionManager
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InvestInstrumentManager
import com.quavenor.instruments.MarginInstrument
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.instruments.binary.BinaryOptionManager
import com.quavenor.instruments.storage.InstrumentStorage
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import modules.InstrumentsModule
import optionsupport.InstrumentDiff
import optionsupport.RefreshAction
import repositories.ConfirmationInput

/**
 * The app's instrument managers, one of each kind, each made on its first use by its provider and
 * kept from then on (the component's singletons), handed out by the [InstrumentManagerFactoryImpl]
 * that [create] sets as [InstrumentManager.managers]. The managers' services come from the app's
 * component ([appComponent]: the server clock, the one-click settings), the instrument component
 * ([instruments]: the open tabs' instruments) and the app's features ([features]).
 */
class AppInstrumentManagers(
    private val appComponent: app.di.AppComponent2,
    private val instruments: app.callbacks4.InstrumentDependencies,
    private val features: app.features.FeaturesProvider,
) {
    private val chartData = object : InstrumentsModule.ChartDataProvider, app.injection.Providers.ChartDataProvider,
        app.providers.Provider<ChartData> {
        override fun get(): ChartData = appComponent.chartData()
    }

    private val loadingState = object : InstrumentsModule.LoadingStateProvider {
        override fun get(): LoadingState = appComponent.loadingState()
    }

    /** The instrument services with the user's open positions, as the CFD and invest managers take them. */
    private val dependencies = object : InstrumentsModule.DependenciesProvider, inject.Provider<app.callbacks4.InstrumentDependencies>,
        providers.FeatureClientProvider<app.callbacks4.InstrumentDependencies> {
        private val value = object : phoneconfirmation.InstrumentDependencies, app.callbacks4.InstrumentDependencies by instruments {
            override val portfolio: portfolio.Portfolio = OpenPositions
        }

        override fun get(): app.callbacks4.InstrumentDependencies = value
    }

    private val portfolioStreams = object : app.injection.Providers.PortfolioStreamsProvider {
        override fun get(): app.account.PortfolioStreams =
            (com.quavenor.core.Core.getInstance() as com.quavenor.hor.app.IQHorApplication).binaryOptionsRepository
    }

    private val featuresSource = object : app.injection.Providers.FeaturesProviderSupplier {
        override fun get(): app.features.FeaturesProvider = features
    }

    private fun <T> provider(value: T) = object : app.providers.Provider<T> {
        override fun get(): T = value
    }

    /** Asks [make] once, on the first get, and keeps what it gave. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> single(make: () -> Any?): Supplier<T> {
        val value by lazy { make() as T }
        return Supplier { value }
    }

    val factory = InstrumentManagerFactoryImpl(
        single { BinaryOptionManager(OpenPositions, TurboExpirationProvider(), OptionDiff) },
        single { DigitalStrikeOptionManagerProvider(AppComponentImpl.PortfolioProvider(OpenPositions), AppComponentImpl.RepoProvider(ListedOptions)).get() },
        single { ViewModelFactory(provider(OpenPositions), provider(ListedOptions), 0).get() },
        single { InstrumentManagerProvider(dependencies, 0).get() },
        single {
            @Suppress("UNCHECKED_CAST")
            val storage = MarginInstrumentManager.kept(InstrumentStorageProvider(PrototypeScopeKeeper(), MarginInstrumentStorageProvider(chartData)).get() as InstrumentStorage<MarginInstrument>)
            // The app's margin instruments and assets, as its screens read them.
            val margins = (com.quavenor.core.Core.getInstance() as com.quavenor.hor.app.IQHorApplication).marginalInstrumentRepository()
            MarginInstrumentManager(storage, MarginInstrumentLifecycle(OpenPositions, chartData.get(), app.dispatch.AssetRepository.delegate, features, storage,
                InstrumentExpirationRepository(margins, MarginInstrumentManager.viewed(storage), chartData.get(), features), margins))
        },
        single { InvestInstrumentProvider(dependencies, 0).get() },
        single { TrailingOptionManagerProvider(chartData, loadingState).get() },
        single { BlitzOptionManagerFactory(chartData, portfolioStreams, featuresSource).get() },
    )

    /**
     * The user's open positions from the app's portfolio ([PortfolioProvider.Default]), followed from
     * the first question on: a position keeps its expiration traded after the buying deadline.
     */
    private object OpenPositions : portfolio.Portfolio {
        @Volatile
        private var open: List<Position> = emptyList()

        private val followed by lazy { PortfolioProvider.Default.positions.subscribe({ open = it }, {}) }

        override fun hasPositions(asset: Asset, expirationTime: Long, period: Long): Boolean {
            followed
            return open.any {
                it.isOpen && it.assetId == asset.assetId && it.instrumentType == asset.instrumentType &&
                    it.expirationTime == expirationTime
            }
        }
    }

    /**
     * The strike options' data: the expirations listed with the asset, then those of the asset's
     * option instruments as the server lists and generates them ([OptionInstrumentRepository];
     * [ModelMapper] kind 12 makes them expirations). The app has no request for an expiration's
     * strikes, so none are given.
     */
    private object ListedOptions : ConfirmationInput {
        @Suppress("UNCHECKED_CAST")
        override fun getExpirations(asset: InstrumentAsset): Flowable<List<TradingExpiration>> =
            Flowable.just(RefreshAction.expirationsOf(asset)).concatWith(
                OptionInstrumentRepository.instrumentsCache.get(Pair(asset.assetId, asset.instrumentType))
                    .map { ModelMapper(12).invoke(it) as List<TradingExpiration> })

        override fun getStrikes(asset: InstrumentAsset, expiration: TradingExpiration): Flowable<List<Strike>> =
            Flowable.just(emptyList())
    }

    /** How a binary option changed: its expiration ([InstrumentChanged.SET_EXPIRATION]) or else; nothing when equal. */
    private object OptionDiff : InstrumentDiff {
        override fun compute(oldOption: BinaryOption, newOption: BinaryOption): InstrumentEvent? = when {
            oldOption == newOption -> null
            oldOption.selectedExpiration != newOption.selectedExpiration -> InstrumentChanged(newOption, InstrumentChanged.SET_EXPIRATION)
            else -> InstrumentChanged(newOption, 0)
        }
    }

    /** The assets feature hands the instrument component nothing of its own. */
    private object NoAssetDependencies : assetsapi.AssetDependencies

    companion object {
        /** Makes the app's managers and sets them as [InstrumentManager.managers]. */
        @JvmStatic
        fun create(application: com.quavenor.hor.app.IQHorApplication, appComponent: app.di.AppComponent2): AppInstrumentManagers =
            AppInstrumentManagers(
                appComponent,
                // The instrument component over the app's root component; its create also keeps it for the
                // screens that reach it from their context (InstrumentsInjector).
                com.quavenor.instruments.di.InstrumentManagerComponent.create(
                    NoAssetDependencies,
                    (application.coreComponent as components.CoreComponent2Impl).build(),
                ),
                application.coreComponent.let { (it as components.CoreComponent2Impl).featureStore() as app.features.FeaturesProvider },
            ).also { InstrumentManager.managers = it.factory }
    }
}
