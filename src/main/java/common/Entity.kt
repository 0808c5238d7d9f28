package common

/** Marks a domain object that the app keeps and finds again by its id (an instrument, say). */
interface Entity
