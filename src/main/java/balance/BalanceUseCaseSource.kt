package balance

/** What the balance use case hands out. */
class BalanceUseCaseSource
