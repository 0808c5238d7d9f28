package app.assets

import app.dispatch.QuotesSource

/**
 * What formats an asset's live quote for display (app.dispatch.ActionFunction case 1): the quotes
 * come from its [quotesProvider].
 */
interface QuoteFormatter {
    val quotesProvider: QuotesSource
}
