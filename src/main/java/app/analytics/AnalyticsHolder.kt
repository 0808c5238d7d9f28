/*
 * Wraps a tracking Analytics instance in one holder object.
 */
package app.analytics

import tracking.Analytics

class AnalyticsHolder(val analytics: Analytics)
