package portfolioitems

/** A portfolio list row of one pending order; none of its members is read. */
interface OrderItem
