package handlers

/** Marks a handler type; declares no members. */
interface Marker
