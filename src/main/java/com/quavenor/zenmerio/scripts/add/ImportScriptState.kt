package com.quavenor.zenmerio.scripts.add

import com.quavenor.core.LazyString

/** The import form's state: the [error] to show under it, null when there is none. */
data class ImportScriptState(val error: LazyString? = null) {
    /** This state showing [error]. */
    fun withError(error: LazyString): ImportScriptState = copy(error = error)
}
