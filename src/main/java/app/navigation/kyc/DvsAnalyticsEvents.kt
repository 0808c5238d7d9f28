package app.navigation.kyc

/** What the identity document form (DVS) reports: the page shown, its error popup shown, the submit tapped. */
interface DvsAnalyticsEvents {
    fun trackPageShown()

    fun trackErrorPopupShown()

    fun trackSubmitClick()
}
