package app.cashout.factory

/** The cash-out screen's view model factory, made over [creator]. */
class CashoutViewModelFactoryProvider(@JvmField val creator: CashoutViewModelCreator) {
    /** The factory that the cash-out screen's view models are made by. */
    val factory = CashoutViewModelFactory(creator)
}
