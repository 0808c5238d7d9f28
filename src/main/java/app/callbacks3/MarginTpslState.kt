package app.callbacks3

import com.quavenor.tpsl.MarginTpslViewModel

/** The TP/SL state of one margin deal, read from the [viewModel] that keeps its levels. */
class MarginTpslState(val viewModel: MarginTpslViewModel)
