package analytics

/** The analytics events of the deposit screens. */
object DepositAnalytics {
    /** This object, under the name some callers reach it by. */
    val analytics: DepositAnalytics
        get() = this

    /** An event telling that the screen [name] was opened, with [params]; it is sent by [AnalyticsEvent.send]. */
    fun createScreenOpenedEvent(name: String, params: Any? = null): AnalyticsEvent = AnalyticsEvent(name, 0.0, params)
}
