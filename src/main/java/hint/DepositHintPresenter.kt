package hint

import source.HintSource

/**
 * Runs the deposit chat hint: [start] begins showing the hint from its [HintSource]; [reset] drops
 * what an earlier run left, so that a new run starts clean.
 */
interface DepositHintPresenter {
    fun reset()

    fun start(source: HintSource)
}
