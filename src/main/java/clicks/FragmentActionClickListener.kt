package clicks

/** The dark perform screen's deposit button: [app.assets.header.SortHeaderClickListener], whose action 2 submits the deposit. */
typealias FragmentActionClickListener = app.assets.header.SortHeaderClickListener
