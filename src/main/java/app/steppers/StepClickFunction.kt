package app.steppers

import android.view.View
import com.quavenor.R
import com.quavenor.tpsl.MarginTpslViewModel

/**
 * A click on one of the step buttons of the pending price and quantity inputs; [kind] says whose.
 * Kind 1 is the margin tpsl panel's: the minus and plus buttons move [viewModel]'s price by one pip
 * and its quantity by one quantity step, told apart by the clicked view's id.
 */
class StepClickFunction(
    @JvmField val viewModel: MarginTpslViewModel,
    @JvmField val kind: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        when (kind) {
            1 -> when (p1.id) {
                R.id.priceMinus -> viewModel.stepPrice(-1)
                R.id.pricePlus -> viewModel.stepPrice(1)
                R.id.quantityMinus -> viewModel.stepQuantity(-1)
                R.id.quantityPlus -> viewModel.stepQuantity(1)
            }
        }
    }
}
