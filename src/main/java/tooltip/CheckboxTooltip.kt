package tooltip

import androidx.fragment.app.Fragment
import com.quavenor.R
import com.quavenor.TooltipHelper
import depositbinding.CommissionCheckboxBinding

/**
 * A checkbox form ([binding]) whose info icon explains, in a tooltip of [style], the rules that the
 * box confirms (the crypto deposit's commission). The tooltip shows over [fragment]'s view.
 */
class CheckboxTooltip(
    private val fragment: Fragment,
    val binding: CommissionCheckboxBinding,
    private val style: TooltipHelper.Style,
) {
    private val tooltips = TooltipHelper(TooltipHelper.OnInfoListener.ANCHOR_SELECTOR)

    init {
        binding.commissionInfo.setOnClickListener { icon ->
            tooltips.show(
                fragment.requireView(),
                icon,
                fragment.getString(R.string.deposit_crypto_commission_rules_info),
                style = style
            )
        }
    }

    /** Hides the tooltip, if it shows. */
    fun hide() = tooltips.hide()
}
