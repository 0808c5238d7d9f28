package hints

/** The texts of the balance hint dialog; each hint view model gets its own. */
class BalanceHintResources
