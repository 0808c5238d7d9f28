package kyc.phone

/**
 * [PhoneCollectionFragment] analytics events interface.
 */
interface PhoneCollectionTracking {

    /**
     * Tracks screen shown event.
     */
    fun trackScreenShown()

    /**
     * Tracks continue button clicked event.
     */
    fun trackContinueClicked()
}
