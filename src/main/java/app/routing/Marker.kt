package app.routing

/** What a screen's navigation holder is given: its navigator or router. */
interface Marker
