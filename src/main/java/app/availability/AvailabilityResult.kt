package app.availability

/** Whether a checked thing is available. */
interface AvailabilityResult {
    fun isAvailable(): Boolean
}
