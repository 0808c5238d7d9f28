package app.contracts

/** Marks a contract type; declares no members. */
interface Marker
