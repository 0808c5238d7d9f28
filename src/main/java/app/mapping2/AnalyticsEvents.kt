package app.mapping2

import analyticsevents.AnalyticsEvent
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
}
