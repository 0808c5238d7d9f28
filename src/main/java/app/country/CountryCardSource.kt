package app.country

/** Where the country cards of a selection screen come from; the card mapper is built from it. */
interface CountryCardSource
