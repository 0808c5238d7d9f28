package app.portfolio

/** The state of the portfolio that a details screen and its callbacks pass on. */
interface PortfolioState {

    /** Where the signed-in user's account is read from when a balance update comes: the app's core services. */
    val balanceProvider: com.quavenor.core.CoreServices
        get() = com.quavenor.core.CoreServices
}
