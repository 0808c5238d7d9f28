package phoneconfirmation

/**
 * The instrument services as the instrument managers' providers take them from their module
 * ([modules.InstrumentsModule.DependenciesProvider]): the same bundle as
 * [app.callbacks4.InstrumentDependencies].
 */
interface InstrumentDependencies : app.callbacks4.InstrumentDependencies {
    /** The user's open positions, which keep an expired expiration traded while they last. */
    val portfolio: portfolio.Portfolio
}
