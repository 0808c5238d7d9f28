package app.mapping2

import analyticsevents.AnalyticsEvent
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.TypeInvalidField

/** The analytics events of a registration screen; each flavour of the screen sends its own names. */
interface AnalyticsEvents {
    fun trackCountry()

    fun trackChooseCountry(selectedCountryId: Long?)

    fun trackTerms()

    fun trackIsOldEnough(isOldEnough: Boolean)

    /** The screen-opened event, made here and sent by the screen. */
    fun createShowEvent(): AnalyticsEvent

    fun trackBack()

    fun trackOpenAccount(typeInvalidField: TypeInvalidField)

    /** What the screen calls when it is shown: the screen-opened event, which the screen ends. */
    fun startScreenEvent(): AnalyticsEvent = createShowEvent()

    /** What the screen calls on submit: reports the open-account event. */
    fun onSubmitClicked(typeInvalidField: TypeInvalidField) = trackOpenAccount(typeInvalidField)

    /** What the screen calls when a terms link is clicked. */
    fun onTermsClicked() = trackTerms()

    /** What the screen calls when the country field gets focus. */
    fun onCountryFieldFocused() = trackCountry()

    /** What the screen calls on back. */
    fun onBackClicked() = trackBack()

    /**
     * What the screen calls when a country is picked: the choose-country event with the country's
     * [countryCode] (null when none is picked).
     */
    fun onCountryChosen(countryCode: String?) {
        val params = JsonObject()
        params.addProperty("country_code", countryCode)
        CoreServices.analytics().logEvent("registration_choose-country", params)
    }
}
