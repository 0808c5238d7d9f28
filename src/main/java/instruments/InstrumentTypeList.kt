package instruments

/**
 * Instrument types to read from the database together.
 */
data class InstrumentTypeList(val types: List<*>)
