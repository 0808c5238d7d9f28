package com.quavenor.hor.app

import app.dispatch.QuotesSource
import assets.AssetManager
import assets.QuotesManager
import balance.BalanceMediator
import com.quavenor.asset.manager.AssetManagerImpl
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.repository.TradingInstrumentRepository
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import margin.MarginInstrumentRepository
import phoneconfirmation.ComponentHolder
import tabs.TabsRepository

/**
 * The signed-in client's services as [ComponentHolder.ClientComponent] hands them out, over the
 * objects the application already makes: the trading service's assets, the app's quote source,
 * the selected balance, the margin instruments, the app's portfolio and the instruments of the open tabs.
 */
class AppClientComponent(
    private val margin: MarginInstrumentRepository,
    private val tabs: TabsRepository,
) : ComponentHolder.ClientComponent {

    private val trading = object : ComponentHolder.TradingComponent {
        private val assets by lazy {
            AssetManagerImpl(TradingInstrumentRepository(components.daggerComponent.getJsonSource.get()))
        }

        override fun assetManager(): AssetManager = assets
        override fun quotesManager(): QuotesManager = AppQuotesManager
    }

    private val data = object : ComponentHolder.DataComponent {
        override fun balanceMediator(): BalanceMediator = BalanceMediatorImpl.instance
        override fun marginInstrumentRepository(): MarginInstrumentRepository = margin
    }

    private val portfolio = object : ComponentHolder.PortfolioComponent {
        override fun portfolioManager(): PortfolioManager = AppPortfolioManager
    }

    private val instruments = object : ComponentHolder.InstrumentsComponent {
        /** The managers are asked for at each use: they are set ([InstrumentManager.managers]) where they are made. */
        private val managers = object : app.callbacks4.InstrumentManagerFactory {
            override fun get(instrumentType: InstrumentType): InstrumentManager = InstrumentManager.managers.get(instrumentType)
        }
        private val repository by lazy { InstrumentRepository(tabs, managers) }
        override fun instrumentRepository(): InstrumentRepository = repository
    }

    override fun trading(): ComponentHolder.TradingComponent = trading
    override fun data(): ComponentHolder.DataComponent = data
    override fun portfolio(): ComponentHolder.PortfolioComponent = portfolio
    override fun instruments(): ComponentHolder.InstrumentsComponent = instruments

    /** The margin screens' quotes from the app's quote source ([QuotesSource.DEFAULT]), in the default candle size. */
    private object AppQuotesManager : QuotesManager {
        override fun getQuotes(asset: MarginAsset): Flowable<MarkupQuote> =
            QuotesSource.DEFAULT.observeMarkupQuote(assetId = asset.assetId, instrumentType = asset.instrumentType)

        override fun observeMarkupQuote(assetId: Int, instrumentType: InstrumentType, expirationType: ExpirationType): Flowable<MarkupQuote> =
            QuotesSource.DEFAULT.observeMarkupQuote(assetId = assetId, instrumentType = instrumentType, expirationType = expirationType)
    }

    /** The app's portfolio ([PortfolioProvider.Default]) as the client's portfolio manager. */
    private object AppPortfolioManager : PortfolioManager {
        private val provider get() = PortfolioProvider.Default

        override fun getPositions(): Flowable<List<Position>> = provider.positions
        override fun observe(): Flowable<List<Any>> = provider.observePortfolio()
        override fun getPosition(id: String): Flowable<Position> = provider.getPosition(id)
        override fun getOrder(id: String): Flowable<Order> = provider.observeOrders().filter { it.id == id }

        /** The groups that the portfolio service's totals name, again on each change. */
        override fun getAssetGroupTicks(type: AssetGroupTick.Type): Flowable<List<AssetGroupTick>> =
            provider.observeGroupTicks(type).map { state -> state.groups().mapNotNull { it.groupTick } }

        override fun closedPositions(): Flowable<List<Position>> = provider.observePositions()
    }
}
