package app.strike

/** [app.strikes.StrikeTag] under the name these callers import: the same class. */
typealias StrikeTag = app.strikes.StrikeTag
