package com.quavenor.zenmerio

import io.reactivex.functions.BiFunction

/**
 * Folds the templates list's stream: the first item is the loaded [TemplatesState]; each later one
 * is a change (a function of the state) that gives the next state.
 */
class TemplatesFunction : BiFunction<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(state: Any, change: Any): Any = (change as (TemplatesState) -> TemplatesState)(state as TemplatesState)
}
