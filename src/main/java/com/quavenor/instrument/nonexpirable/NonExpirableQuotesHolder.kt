package com.quavenor.instrument.nonexpirable

import app.dispatch.QuotesSource

/** What the quotes of the non-expirable instruments are read from ([quotesSource]). */
interface NonExpirableQuotesHolder {
    val quotesSource: QuotesSource
}
