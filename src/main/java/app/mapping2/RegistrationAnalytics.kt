/*
 * Sends the registration screen's user actions to the shared analytics service, one fixed event
 * name per AnalyticsEvents method, each through CoreServices.analytics(). Values become numbers
 * before sending: the nullable country id goes through NumberUtils.longOrZero, the age answer
 * becomes 1.0 or 0.0, and the invalid-field type goes out as its enum ordinal together with a JSON
 * reg_type property.
 */
package app.mapping2

import analyticsevents.AnalyticsEvent
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.TypeInvalidField
import numbers.NumberUtils

object RegistrationAnalytics : AnalyticsEvents {
    override fun trackCountry() {
        CoreServices.analytics().trackEvent("registration_country")
    }

    override fun trackChooseCountry(selectedCountryId: Long?) {
        CoreServices.analytics()
            .trackEventLong(NumberUtils.longOrZero(selectedCountryId), "registration_choose-country")
    }

    override fun trackTerms() {
        CoreServices.analytics().trackEvent("registration_terms")
    }

    override fun trackIsOldEnough(isOldEnough: Boolean) {
        CoreServices.analytics().trackEventDouble(if (isOldEnough) 1.0 else 0.0, "registration_is-old-enough")
    }

    override fun createShowEvent(): AnalyticsEvent {
        // Builds the screen-opened event and returns it to the caller instead of calling a track
        // method here.
        return CoreServices.analytics().createScreenOpenedEvent("registration_show")
    }

    override fun trackBack() {
        CoreServices.analytics().trackEvent("registration_back")
    }

    /**
     * The ordinal depends on the declaration order of TypeInvalidField, so reordering that enum
     * changes the tracked value.
     */
    override fun trackOpenAccount(typeInvalidField: TypeInvalidField) {
        CoreServices.analytics().trackEventWithParams(
            "registration_open-account",
            typeInvalidField.ordinal.toDouble(),
            JsonObject().apply {
                addProperty("reg_type", "main")
            }
        )
    }
}
