package app.analytics

/** The analytics a feature's screens report their events to (the app's stand-in sends nothing). */
interface Analytics
