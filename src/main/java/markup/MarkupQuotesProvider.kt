package markup

import app.dispatch.QuotesSource

/** Gives the marked-up quotes of the instruments: from [quotesSource]. */
class MarkupQuotesProvider(val quotesSource: QuotesSource)
