/*
 * Draws a PriceState into the header, the price field with its plus and minus buttons, and the
 * expiration label, then asks the fragment to update its overall state. The auto-expiration flag
 * drives the header icon, the subtitle and the expiration text. The market-order flag drives the
 * price title, the clear button and the subtitle suffix. Focus decides whether the keypad opens or
 * closes, and the enabled flag sets the enabled state and colors of every price control.
 */
package confirmation.marginforex.ui

import databinding.MarginForexBinding
import app.lambda.BindingInflater
import app.lambda.ImageTint
import app.lambda.ViewUtils
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel

class PriceStateRenderer(
    private val binding: MarginForexBinding,
    private val priceWatcher: PriceTextWatcher,
    private val fragment: MarginForexConfirmationFragment
) : Function1<Optional<MarginForexConfirmationViewModel.PriceState?>?, Unit> {
    override fun invoke(state: Optional<MarginForexConfirmationViewModel.PriceState?>?) {
        // A null Optional or an empty value skips rendering entirely, including the final
        // updateState call.
        state?.value?.let { data ->
            val header = binding.header
            val isAutoExpiration = data.isAutoExpiration
            header.icon.setImageResource(if (isAutoExpiration) 2131231503 else 2131231848)
            val autoExpirationRes = if (isAutoExpiration) 2132083064 else 2132085623
            val title = BindingInflater.getString(binding, autoExpirationRes)
            val suffix = if (!data.isMarketOrder) {
                """• ${BindingInflater.getString(binding, 2132085248)}"""
            } else ""

            // For a limit order this gives the title, a bullet, the header info, a bullet and the
            // limit label. For a market order the suffix is empty, which leaves a trailing space.
            header.subtitle.text = buildString { append(title).append(" • ").append(data.headerInfo).append(" ").append(suffix) }

            header.title.text = data.headerTitle
            val priceClear = binding.priceClear
            ViewUtils.setVisible(priceClear, !data.isMarketOrder)
            val priceTitle = binding.priceTitle
            val priceTitleRes = if (data.isMarketOrder) 2132084700 else 2132085096
            priceTitle.setText(priceTitleRes)
            val priceProperty = binding.priceValue
            // The watcher is detached while the text is replaced and attached again afterwards, so
            // this programmatic update is not sent back into the price update stream.
            priceProperty.removeTextChangedListener(priceWatcher)
            val isFocused = data.isPriceFocused
            if (isFocused) {
                priceTitle.setBackgroundColor(BindingInflater.getColor(binding, 2131101356))
                fragment.openKeypad(priceTitle)
            } else {
                priceTitle.setBackgroundColor(BindingInflater.getColor(binding, 2131101348))
                // The keypad stays open when some other input still has focus.
                if (!fragment.hasFocusedInput()) {
                    fragment.closeKeypad(null)
                }
            }
            // setTextKeepState replaces the text while keeping the current selection state.
            priceProperty.setTextKeepState(data.priceText)
            priceProperty.addTextChangedListener(priceWatcher)
            val isEnabled = data.isEnabled
            priceTitle.isEnabled = isEnabled
            priceProperty.isEnabled = isEnabled
            priceProperty.setTextColor(BindingInflater.getColor(binding, if (isEnabled) 2131101614 else 2131101615))

            val pricePlus = binding.pricePlus
            pricePlus.setEnabled(isEnabled)
            ImageTint.setTint(pricePlus, BindingInflater.getColor(binding, if (isEnabled) 2131100202 else 2131100203))

            val priceMinus = binding.priceMinus
            priceMinus.setEnabled(isEnabled)
            ImageTint.setTint(priceMinus, BindingInflater.getColor(binding, if (isEnabled) 2131100202 else 2131100203))

            val expiration = binding.expiration
            expiration.setActivated(isAutoExpiration)
            // Reuses the header's auto-expiration string inside the formatted expiration label.
            val expirationText = BindingInflater.formatString(binding, 2132083352, BindingInflater.getString(binding, autoExpirationRes))
            expiration.text = expirationText

            fragment.updateState()
        }
    }
}
