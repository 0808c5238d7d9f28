package app.dispatch

import com.quavenor.portfolio.hor.option.OptionOpenListState
import com.quavenor.portfolio.hor.option.OptionsUseCase
import options.GreeksResult

/** Puts the greeks worked out for the options list [state] into it (kind 1); [useCase] is the options' use case. */
class OptionsLambda(val kind: Int, val useCase: OptionsUseCase, val state: OptionOpenListState) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = state.withGreeks((result as GreeksResult).byPosition())
}
