package routing

/** What a feature's router is known by to the app's navigation: it opens that feature's screens. */
interface Marker
