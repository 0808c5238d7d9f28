/*
 * Wraps an ActionRouter as a LiveData Observer that hands each emitted value to the router; equals
 * and hashCode come from the wrapped router, so two wrappers around one router count as the same
 * observer.
 */
package com.quavenor.portfolio.activity

import androidx.lifecycle.Observer
import app.callbacks2.ActionRouter
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: ActionRouter) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any observer that is also a FunctionAdapter matches when both delegate to equal functions,
     * whatever its concrete class.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(item: Any?) { function.invoke(item) }
}
