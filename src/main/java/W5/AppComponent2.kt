package W5

/** The app's component as the invest instruments reach it: what they load their trading terms from. */
interface AppComponent2 {
    fun investDataSource(): InvestDataSource
}
