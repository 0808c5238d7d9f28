package funds

/** The funds the menu's funds screen shows, as its callbacks pass them on; none of its members is read. */
interface FundsData
