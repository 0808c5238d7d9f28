package navigation

/** Builds the navigation commands of an instrument's screens (the deal screens of the chosen instrument). */
interface InstrumentNavigator : Marker
