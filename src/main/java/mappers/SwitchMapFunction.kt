package mappers

import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Turns a value into the single that switchMapSingle waits on, chosen by [kind]. Kind 12 (the staking
 * settings of [target]) hands the settings on as they are.
 */
class SwitchMapFunction(val target: Any, val kind: Int) : (Any) -> SingleSource<Any> {
    override fun invoke(value: Any): SingleSource<Any> = Single.just(value)
}
