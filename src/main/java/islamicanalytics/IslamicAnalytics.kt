package islamicanalytics

import analytics.TrackedEvent
import com.quavenor.core.CoreServices

/** The events of the islamic account's screens. */
class IslamicAnalytics {

    /** The welcome screen's event: logged when it opens, and again with its duration on [TrackedEvent.end]. */
    fun welcomeScreenEvent(): TrackedEvent = CoreServices.analytics().trackDuration("islamic-welcome_screen", 0.0)

    /** The events of the tooltip that points to the islamic account in the menu. */
    fun menuTooltipTracker(): IslamicMenuTooltipTracker = IslamicMenuTooltipTracker()
}
