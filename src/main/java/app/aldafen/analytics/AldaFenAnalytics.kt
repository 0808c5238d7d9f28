package app.aldafen.analytics

/** The deposit bonus feature's analytics, as the bonus component hands it out. */
interface AldaFenAnalytics
