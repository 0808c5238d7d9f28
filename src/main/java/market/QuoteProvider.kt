package market

import app.dispatch.QuotesSource

/**
 * The quote source under the name the TP/SL params builder uses: [instance] is the app's
 * [QuotesSource], and [Defaults] its default-argument (bit mask) forms.
 */
object QuoteProvider {

    @JvmStatic
    val instance: QuotesSource
        get() = QuotesSource.DEFAULT

    /** [QuotesSource.Defaults]: the markup quote calls with a mask of the defaulted arguments. */
    val Defaults: QuotesSource.Defaults
        get() = QuotesSource.Defaults
}
