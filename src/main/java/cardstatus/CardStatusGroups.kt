package cardstatus

/** The card status groups under this package's name: cardstatuses.CardStatusGroups. */
typealias CardStatusGroups = cardstatuses.CardStatusGroups
