package app.market

import app.dispatch.QuotesManagerImpl
import app.dispatch.QuotesSource
import com.quavenor.activity.LanteRelActivity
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
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()

        Candles.source.api.observeCandles(1861, 60).test().assertNoErrors()
        assertTrue(QuotesSource.provider.quotesSource() is QuotesManagerImpl)
    }
}
