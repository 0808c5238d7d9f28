/*
 * A debounced click handler whose variant decides both how target is cast and which action runs.
 * Variant 0 passes the click to a TrailingPanelHelper's delegate and runs its put interactor.
 * Variant 1 launches a switch on a KycQuestionSelectBoxViewModel. Any other value shows a
 * margin-level tip on a VerBalancesMenuFragment. If the target does not match its variant, the
 * click fails with a ClassCastException.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import app.callbacks.SwitchFunction
import app.lambda.DebouncedClickListener
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment
import com.quavenor.kyc.questionnaire.substeps.select_box.substep.KycQuestionSelectBoxViewModel
import com.quavenor.tips.margin.Tip

// variant picks which action is run for target
class TrailingActionClickListener private constructor(
    val target: Any,
    val variant: Int,
    intervalMillis: Long
) : DebouncedClickListener(intervalMillis) {

    /**
     * The public constructor uses a debounce interval of 0 ms.
     */
    constructor(target: Any, variant: Int) : this(target, variant, 0L)

    /**
     * This constructor takes only the helper and fixes variant 0 with a 1000 ms debounce interval.
     */
    constructor(trailingPanelHelper: TrailingPanelHelper) : this(trailingPanelHelper, 0, 1000L)

    override fun onDebouncedClick(v: View) {
        when (variant) {
            0 -> {
                val trailingPanelHelper = target as TrailingPanelHelper
                trailingPanelHelper.run {
                    // The delegate gets the click only while it has a container.
                    if (delegate.getContainer() != null) {
                        delegate.onActionClick(v)
                    }
                    // This call runs even when the container is null, so the put does not depend
                    // on the delegate having a container.
                    callPutInteractor.execute()
                }
            }
            1 -> {
                val viewModel = target as KycQuestionSelectBoxViewModel
                viewModel.launch(SwitchFunction(viewModel, 8))
            }
            else -> (target as VerBalancesMenuFragment).tipHelper.showTip(v, 1, Tip.MARGIN_LEVEL_FULL)
        }
    }
}
