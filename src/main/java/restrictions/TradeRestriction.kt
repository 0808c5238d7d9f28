package restrictions

/** What may restrict the user's trading; the place-order screen keeps it without reading its members. */
interface TradeRestriction
