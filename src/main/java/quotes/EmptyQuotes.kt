package quotes

/** What a strike panel shows while no strike is selected: no quotes. [kind] tags the call site. */
data class EmptyQuotes(val kind: Int)
