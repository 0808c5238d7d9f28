/*
 * Bundles the earnings list rows with an optional central calendar event and a content flag.
 */
package app.deposit

import com.quavenor.core.microservices.earningscalendar.response.EarningCalendarEvent

data class EarningsAdapterData(

    val items: List<EarningsItem>,

    val centralEvent: EarningCalendarEvent?,

    val hasContentItems: Boolean
)
