package app.rows

/** The quote row of an asset's info page, under the name the dispatch callbacks import. */
typealias QuoteRow = app.assetinfo.QuoteRow
