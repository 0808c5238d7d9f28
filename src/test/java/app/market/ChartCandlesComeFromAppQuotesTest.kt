/*
 * Checks where the chart's candles come from and how getMarkupQuote maps its arguments. After the
 * activity is set up, Candles.source observes candles without error and QuotesSource.provider
 * hands out a QuotesManagerImpl. A local QuotesSource stub shows that the fourth argument of
 * getMarkupQuote comes back as the quote's leverage, while the close time passed on is 0.
 */
package app.market

import app.dispatch.QuotesManagerImpl
import app.dispatch.QuotesSource
import com.quavenor.activity.LanteRelActivity
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.AssetPhase
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.OptionQuote
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chart's candle source is the app's quotes manager, which the application hands to the quotes' static front door. */
@RunWith(RobolectricTestRunner::class)
class ChartCandlesComeFromAppQuotesTest {

    @Test
    fun chartCandlesStreamFromTheAppsQuotesManager() {
        // Setting up the activity runs the application's start-up, which this test relies on to
        // install the quotes provider.
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()

        // test() subscribes a TestSubscriber. assertNoErrors checks only that no error has arrived
        // so far, not that candles did.
        Candles.source.api.observeCandles(1861, 60).test().assertNoErrors()
        assertTrue(QuotesSource.provider.quotesSource() is QuotesManagerImpl)
    }

    @Test
    fun markupQuoteTakesTheLeverageNotAsCloseTime() {
        // Every stream but the markup quote never emits. The markup quote echoes the closeTime it
        // is given into the quote's time, which makes the passed close time visible.
        val source = object : QuotesSource {
            override fun observePhase(assetId: Int) = Flowable.never<AssetPhase>()
            override fun observeCandles(assetId: Int, size: Int) = Flowable.never<Candle>()
            override fun observeOptionQuotes(assetId: Int, instrumentType: InstrumentType, expirationDate: Long) = Flowable.never<Map<String, OptionQuote>>()
            override fun observeMarkupQuote(assetId: Int, analyticId: Int, instrumentType: InstrumentType, closeTime: Int, expirationType: ExpirationType) =
                Flowable.just(MarkupQuote.EMPTY.copy(time = closeTime))
        }
        val quote = source.getMarkupQuote(1861, 60, InstrumentType.MARGIN_FOREX_INSTRUMENT, 50, ExpirationType.INF).blockingFirst()
        // time 0 means a close time of 0 reached observeMarkupQuote. The 50 given to
        // getMarkupQuote must appear as leverage.
        assertEquals(listOf(0, 50), listOf(quote.time, quote.leverage))
    }
}
