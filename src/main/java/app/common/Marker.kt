package app.common

/** A value whose type alone carries its meaning. */
interface Marker
