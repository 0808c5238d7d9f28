package app.callbacks3

import com.quavenor.tpsl.MarginTpslViewModel

/** Makes the [MarginTpslState] of one margin deal's TP/SL view model. */
interface MarginTpslStateProvider {
    fun create(marginTpslViewModel: MarginTpslViewModel): MarginTpslState
}
