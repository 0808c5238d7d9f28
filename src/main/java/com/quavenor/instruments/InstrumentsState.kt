package com.quavenor.instruments

/**
 * The instruments as the trailing option's screens read them: the instruments ([data]) and the
 * side the user chose on the trailing option ([trailing]).
 */
data class InstrumentsState(
    val data: List<Instrument>,
    val trailing: TrailingSelectionHolder.Selection,
)
