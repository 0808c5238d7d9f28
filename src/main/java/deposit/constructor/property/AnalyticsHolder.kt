/*
 * Keeps the application's analytics service, fetched once on construction.
 */
package deposit.constructor.property

import com.quavenor.core.Core
import com.quavenor.hor.app.IQHorApplication

class AnalyticsHolder {
    val analytics = (Core.getInstance() as IQHorApplication).getAnalytics()
}
