package com.quavenor.core.analytics

/**
 * The app's analytics under the name of the core package: the same [analytics.Analytics] that the
 * components hand out, so a class built with either name gets the one object.
 */
typealias Analytics = analytics.Analytics
