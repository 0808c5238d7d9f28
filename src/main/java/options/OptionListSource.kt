package options

/** What the option list's strike updates work with, under the name the routing callbacks cast to: [app.trading.option.StrikeService]. */
typealias OptionListSource = app.trading.option.StrikeService
