package injection

/**
 * The app's component as the screens that reach it through the application's component holder
 * ([com.quavenor.hor.app.IQHorApplication.componentHolder]) read it.
 */
interface AppComponent {
    /** The custodial fees of the assets, by instrument type. */
    fun custodialFeeRepository(): CustodialFeeRepository
}
