package component

import account.InstrumentModule
import app.instruments.lookup.InstrumentLookup
import app.instruments.settings.InstrumentSettings
import app.trading.popular.InstrumentsRefreshAction
import assetsapi.AssetDependencies
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.instruments.di.InstrumentManagerComponent
import components.AppComponent2

/**
 * The instrument component: the instrument services made from [module] and the app's
 * [coreDependencies], each on first use. The repository reads the open tabs and the managers of
 * the instrument types ([InstrumentManager.managers]).
 */
class InstrumentComponentImpl(
    private val module: InstrumentModule,
    val assetDependencies: AssetDependencies,
    private val coreDependencies: AppComponent2,
) : InstrumentManagerComponent {

    override val instrumentRepository: InstrumentRepository by lazy {
        InstrumentRepository(coreDependencies.getTabsRepository(), InstrumentManager.managers)
    }

    override val instrumentLookup: InstrumentLookup by lazy { module.provideInstrumentLookup() }

    override val instrumentDetails: InstrumentManager
        get() = InstrumentManager.instance

    override val instrumentSettings: InstrumentSettings by lazy { module.provideInstrumentSettings() }

    override val instrumentTracker: InstrumentsRefreshAction by lazy { InstrumentsRefreshAction(instrumentRepository) }
}
