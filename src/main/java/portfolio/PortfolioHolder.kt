package portfolio

/**
 * What the portfolio's module is built from, each kept until it is set: the app's [component]
 * (a components.AppComponent2) and the cashbox [dependencies] (a cashbox.CashboxDependency).
 */
class PortfolioHolder(
    @JvmField val component: Instance = Instance(),
    @JvmField val dependencies: Instance = Instance(),
) {
    /** One value of the holder; null until it is set. */
    class Instance(@JvmField var instance: Any? = null)
}
