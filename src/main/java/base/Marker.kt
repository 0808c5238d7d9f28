package base

/** What a feature's navigator is known by to the app's navigation: it opens that feature's screens. */
interface Marker
