/*
 * A heading row whose title text also serves as its list id.
 */
package app.deposit

data class EarningsCalendarTitle(val title: String): EarningsItem(title)
