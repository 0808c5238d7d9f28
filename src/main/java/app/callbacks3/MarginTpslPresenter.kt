package app.callbacks3

import com.quavenor.tpsl.MarginTpslViewModel

/** Presents the TP/SL limits that [viewModel] keeps for one margin deal. */
class MarginTpslPresenter(val viewModel: MarginTpslViewModel)
