package app.insurance

/** The analytics the insurance screens report to. */
interface InsuranceAnalytics {
    /** The insurance part of the screen [name] was shown. */
    fun trackShow(name: String)
}
