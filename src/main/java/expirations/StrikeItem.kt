package expirations

/** A row of the strike list under this package's name: [strikes.StrikeItem]. */
typealias StrikeItem = strikes.StrikeItem
