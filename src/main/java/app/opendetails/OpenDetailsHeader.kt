package app.opendetails

/** The header of an open position's details: [MarginalHeader], [TrailingHeader] or [OptionHeader]. */
interface OpenDetailsHeader
