package com.quavenor.core.analytics

import com.google.gson.JsonObject

/** An analytics event made but not yet sent: its [name] and [params]. */
open class AnalyticsEvent(val name: String, val params: JsonObject? = null)
