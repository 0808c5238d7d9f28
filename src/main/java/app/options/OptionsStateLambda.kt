package app.options

import com.quavenor.portfolio.hor.option.OptionOpenListState

/** Checks of the greeks against the options list [state], by [kind] (2: the list is shown, not [OptionOpenListState.HIDDEN]). */
class OptionsStateLambda(val state: OptionOpenListState, val kind: Int) : (Any?) -> Any? {
    override fun invoke(greeks: Any?): Any? = state !== OptionOpenListState.HIDDEN
}
