package phoneconfirmation

import analytics.Analytics

/** The application-wide objects that the screens' view-model factories take. */
interface CoreComponent {
    /** Where the screens' analytics events go. */
    fun analyticsTracker(): Analytics
}
