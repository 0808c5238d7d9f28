/*
 * Shows a verification warning as a labelled row with a state icon and sends taps on the label to
 * the view model. bind stores the item's warning in verifyWarning, and VerifyClickListener reads
 * it when the click happens, so a tap always acts on the warning from the latest bind. The label
 * fades while pressed.
 */
package menu.items

import adapter.AdapterItemData
import android.view.View
import app.lambda.ColorResolver
import app.lambda.ViewTextUtils
import com.quavenor.R
import com.quavenor.core.microservices.kyc.response.VerificationState
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.menu.horizont.LeftMenuViewModel
import databinding.VerifyNotificationBinding
import holder.BaseViewHolder
import kyc.VerifyWarning
import leftmenu.VerifyNotificationItem

internal class VerifyNotificationViewHolder(
    view: View,
    data: AdapterItemData,
    val viewModel: LeftMenuViewModel
) : BaseViewHolder<VerifyNotificationItem>(view, data, 4) {

    private val binding = VerifyNotificationBinding.bind(view)
    /**
     * Null until the first bind; read by VerifyClickListener on each click.
     */
    var verifyWarning: VerifyWarning<*>? = null

    init {
        with(binding.itemLabel) {
            // The press effect and the click listener go on the label only, not on the row root.
            ViewAnimations.applyPressAlpha(this, 0.5f, 0.95f)
            setOnClickListener(VerifyClickListener(this@VerifyNotificationViewHolder))
        }
    }

    override fun bind(item: VerifyNotificationItem) {
        item.run {
            binding.apply {
                root.tag = "verify-notification"
                this@VerifyNotificationViewHolder.verifyWarning = warning.also {
                    itemLabel.text = it.message

                    // A state outside these four gives null, and the icon step below is skipped.
                    val iconRes = when (it.state()) {
                        VerificationState.IMPORTANT -> R.drawable.ic_important
                        VerificationState.WAITING -> R.drawable.ic_waiting
                        VerificationState.NEED_ADDITIONAL_ACTION -> R.drawable.ic_additional_action
                        VerificationState.OK -> R.drawable.ic_ok
                        else -> null
                    }

                    iconRes?.let {
                        itemLabel.context.apply {
                            val icon = ColorResolver.getDrawable(this, it)
                            // The icon is sized as a square with the dp16 dimension in pixels
                            // before it is set on the label.
                            val iconSize = resources.getDimensionPixelSize(R.dimen.dp16)
                            icon.setBounds(0, 0, iconSize, iconSize)
                            ViewTextUtils.setCompoundDrawable(itemLabel, icon)
                        }
                    }
                }
            }
        }
    }
}
