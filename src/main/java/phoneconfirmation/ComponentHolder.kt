package phoneconfirmation

import android.content.Context
import assets.AssetManager
import assets.QuotesManager
import balance.BalanceMediator
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.portfolio.PortfolioManager
import margin.MarginInstrumentRepository

/**
 * Reaches the client component (the trading, data, portfolio and instrument services of the
 * signed-in client) from a context: the application owns it as a [ClientComponentOwner].
 */
object ComponentHolder {

    /** What the application implements to hand out its client component. */
    interface ClientComponentOwner {
        fun clientComponent(): ClientComponent
    }

    interface ClientComponent {
        fun trading(): TradingComponent
        fun data(): DataComponent
        fun portfolio(): PortfolioComponent
        fun instruments(): InstrumentsComponent
    }

    interface TradingComponent {
        fun assetManager(): AssetManager
        fun quotesManager(): QuotesManager
    }

    interface DataComponent {
        fun balanceMediator(): BalanceMediator
        fun marginInstrumentRepository(): MarginInstrumentRepository
    }

    interface PortfolioComponent {
        fun portfolioManager(): PortfolioManager
    }

    interface InstrumentsComponent {
        fun instrumentRepository(): InstrumentRepository
    }

    /** The client component of the application [context] belongs to. */
    @JvmStatic
    fun get(context: Context): ClientComponent =
        (context.applicationContext as ClientComponentOwner).clientComponent()
}
