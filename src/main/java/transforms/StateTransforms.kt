package transforms

import com.quavenor.R
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel

/**
 * Maps one value of a state stream to what its screen shows; [kind] selects the mapping.
 * Kind 7: a step of the trailing option education to its hint: the asset hint at the first step,
 * then the expiration hint with the close button.
 */
class StateTransforms(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        7 -> when (value as TrailingNewEducationViewModel.Step) {
            TrailingNewEducationViewModel.Step.STEP1 -> TrailingNewEducationViewModel.State2(R.string.select_asset, false)
            TrailingNewEducationViewModel.Step.STEP2 -> TrailingNewEducationViewModel.State2(R.string.select_expiration, true)
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
