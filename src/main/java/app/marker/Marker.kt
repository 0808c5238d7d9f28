package app.marker

/** Marks a type by what it is; it declares nothing. */
interface Marker
