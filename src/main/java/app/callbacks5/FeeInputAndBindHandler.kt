/*
 * Packs three callbacks into one class chosen by the action code; the viewModel field holds
 * whatever the branch works on, which is a details view model, an info panel or a confirmation
 * binding. Code 0 turns details data into a custodial fee action and returns it without sending
 * it. The other codes fill views from a state object, return Unit and ignore null values.
 */
package app.callbacks5

import android.text.InputFilter

import com.quavenor.core.ui.widget.edittext.MaxAmountFilter
import com.quavenor.dialogs.custodial.CustodialFeeInput
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.portfolio.details.PortfolioDetailsAction
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.squareup.picasso.Picasso

import details.DetailsData
import ext.BindingExt
import filter.DecimalInputFilter
import info.InfoPanel
import layout.MarginForexConfirmationBinding
import state.InfoState

// Shared callback; "action" selects which of the three handlers runs.
class FeeInputAndBindHandler(val viewModel: Any?, val action: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (action) {
            0 -> {
                // Builds the custodial fee screen action for the selected position
                val data = p1 as DetailsData
                // The position is looked up through the view model from the details data, and its
                // asset, type, quantity, id and open time are copied into the fee input in that
                // order.
                val position = PortfolioDetailsViewModel.getPosition(viewModel as PortfolioDetailsViewModel, data)
                val input = CustodialFeeInput(
                    position.assetId, position.instrumentType,
                    position.quantity, position.positionId, position.openTime
                )
                PortfolioDetailsAction.OpenCustodialFee(input)
            }
            1 -> {
                if (p1 != null) {
                    val state = p1 as InfoState
                    val binding = (viewModel as InfoPanel).binding
                    binding.title.text = state.title
                    binding.subtitle.text = state.subtitle
                    // The percent label is set to a fixed text, not taken from the state.
                    binding.percent.text = "90%"
                }
                Unit
            }
            else -> {
                if (p1 != null) {
                    val info = p1 as MarginForexConfirmationViewModel.InstrumentInfo
                    val request = Picasso.get().load(info.imageUrl)
                    val binding = viewModel as MarginForexConfirmationBinding
                    // Picasso loads the image from the instrument's URL asynchronously into the
                    // header icon, with no completion callback.
                    request.into(binding.header.icon, null)
                    binding.header.title.text = info.name
                    binding.leverageValue.text = info.leverage
                    binding.expirationValue.text = info.expiration
                    binding.commissionValue.text = info.commission
                    // The hint is a string resource formatted with the text form of the asset's
                    // minimum amount from the margin limits.
                    val hint = BindingExt.getString(
                        binding, 2132084766,
                        arrayOf<Any?>(MarginCalculations.getLimits(info.asset).amount.min.toString())
                    )
                    val amountInput = binding.amountInput
                    amountInput.hint = hint
                    // Assigning a new array replaces any filters set earlier. The amount field is
                    // capped by the instrument's amount limit, and the price field uses the
                    // instrument's precision.
                    amountInput.filters = arrayOf<InputFilter>(MaxAmountFilter(info.amountLimit))
                    binding.priceInput.filters = arrayOf<InputFilter>(DecimalInputFilter(null, info.precision, 14, false))
                }
                Unit
            }
        }
    }
}
