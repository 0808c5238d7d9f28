package portfolioitems

/** A portfolio list row of one open margin position; none of its members is read. */
interface MarginPositionItem
