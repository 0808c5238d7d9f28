package assets

/** The periods of the app's polling, as they are used: a period is taken as given, in ms. */
object Timings {
    /** [millis] as the period to poll with. */
    @JvmStatic
    fun adjust(millis: Long): Long = millis
}
