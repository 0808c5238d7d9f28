package phoneconfirmation

import analytics.Analytics

/** The application-wide objects that the screens' view-model factories take. */
interface CoreComponent {
    /** Where the screens' analytics events go. */
    fun analyticsTracker(): Analytics

    /** The user's balances: the app's one balance mediator. */
    fun balanceMediator(): mediators.BalanceMediator = com.quavenor.core.data.mediators.BalanceMediatorImpl.instance

    /** Which features are on: the app's features. */
    fun features(): features.FeaturesProvider = com.quavenor.core.CoreServices.features()

    /** The same as [features]. */
    fun featuresProvider(): features.FeaturesProvider = features()

    /** Makes the leverage streams of the margin instruments, from the managers of the instrument types. */
    fun marginLeverageStreamFactory(): w6.MarginLeverageStreamFactory =
        w6.MarginLeverageStreamFactory(com.quavenor.instruments.InstrumentManager.managers)

    /** The app-wide data the trading screens read (the currencies). */
    fun generalRepository(): app.account.GeneralRepository = app.account.GeneralRepository()
}
