package app.portfolio.options

/** The cards of the open options, by the position's id. */
data class OptionItems(val items: Map<String, CardItem>)
