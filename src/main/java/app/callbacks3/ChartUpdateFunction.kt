package app.callbacks3

import com.quavenor.tpsl.MarginTpslViewModel

/** Makes the presenter of a margin TP/SL view model; [MarginTpslPresenterFactory] is the app's one. */
interface ChartUpdateFunction {
    fun create(marginTpslViewModel: MarginTpslViewModel): MarginTpslPresenter
}
