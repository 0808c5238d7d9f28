package storage

import io.reactivex.functions.Action

/**
 * First step of a flush, run before any batch is taken: the storage keeps its events in memory,
 * so there is nothing to write out first.
 */
class FlushAction : Action {
    override fun run() = Unit
}
