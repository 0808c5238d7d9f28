package app.events

/**
 * The analytics that the features' own analytics classes send their events through, as their
 * providers hand it over: the app's [app.analytics.Analytics] events.
 */
interface Analytics : app.analytics.Analytics
