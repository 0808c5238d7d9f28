/*
 * Exposes the application's analytics object, fetched once when an instance is built.
 */
package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.core.Core
import com.quavenor.hor.app.IQHorApplication

class AnalyticsHolder {

    val analytics = (Core.getInstance() as IQHorApplication).analytics()
}
