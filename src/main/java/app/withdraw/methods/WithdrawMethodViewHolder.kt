/*
 * Binds one withdrawal method to a list row entirely in init: icon, name, optional limit,
 * processing time, unlink icon, dimming and clicks. No method changes the row afterwards, so
 * showing another method means building a new instance.
 */
package app.withdraw.methods

import android.view.View
import android.view.ViewGroup
import app.databinding.WithdrawMethodItemBinding
import app.lambda.gone
import app.lambda.loadIqImage
import app.lambda.visible
import app.methodchecks.canShowLimit
import app.methodchecks.isUnlinkable
import app.methodclick.MethodClickHandler
import app.resources.Resourcer
import app.unlinkclick.UnlinkClickHandler
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.core.util.formatAmount
import com.squareup.picasso.Picasso
import ui.dim.dim
import ui.dim.restore

internal class WithdrawMethodViewHolder(
    val binding: WithdrawMethodItemBinding,
    val method: CommonBaseWithdrawMethod,
    mask: String,
    showLimit: Boolean,
    isClickable: Boolean,
    canUnlink: Boolean,
    onClick: MethodClickHandler,
    onUnlinkClick: UnlinkClickHandler
) {
    init {
        val binding = binding
        val context = binding.root.context
        val resourcer = Resourcer(context)
        val method = method
        val showLimit = showLimit
        val canUnlink = canUnlink

        binding.withdrawMethodIcon.apply {
            // The image name is the method's icon name with the squarelight- prefix, so the icon
            // card loads squarelight-card.
            val imageName = "squarelight-${method.iconName}"
            Picasso.get()
                .loadIqImage(imageName)
                .into(this, null)

            // The height is reset to wrap content and a layout is requested, so the view's height
            // follows its content.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }

        binding.withdrawMethodName.apply {
            text = method.getName()
            contentDescription = method.getName()
        }

        binding.withdrawMethodLimit.apply {
            if (showLimit && method.canShowLimit()) {
                val amountLimit = method.amountLimit

                // One-click methods format limitAmount, and other methods format
                // amountLimit.amount. Both use the same template with the caller's mask, and
                // without a limit object a fixed string is shown.
                val formatAmount = when {
                    method is CommonOneClickWithdrawMethod ->
                        this.context.getString(
                            2132086272,
                            method.limitAmount.formatAmount(mask = mask)
                        )

                    amountLimit != null ->
                        this.context.getString(
                            2132086272,
                            amountLimit.amount.formatAmount(mask = mask)
                        )

                    else -> this.context.getString(2132084999)
                }

                text = formatAmount
                visible()
            } else {
                gone()
            }
        }

        binding.withdrawMethodTime.apply {
            text = ProcessingTimeFormatter(resourcer).format(method.processingTime)
        }

        binding.withdrawMethodUnlinkIcon.apply {
            // The unlink icon shows only when the method is unlinkable and the caller allows
            // unlinking. Its press effect and listener are attached even when it is hidden.
            val visibleUnlink = method.isUnlinkable() && canUnlink

            visibility = if (visibleUnlink) View.VISIBLE else View.GONE

            ViewAnimations.applyPressEffect(this, 0.5f, 0.95f)

            setOnClickListener(onUnlinkClick.toViewClickListener())
        }

        // Dim or restore runs in both branches, so the root's look always matches this method's
        // disabled flag.
        if (method.isDisabled()) {
            binding.root.dim()
        } else {
            binding.root.restore()
        }

        // Rows that are not clickable get no container listener here, and nothing clears a
        // listener that is already set.
        if (isClickable) {
            binding.withdrawMethodContainer.setOnClickListener(onClick.toViewClickListener())
        }
    }
}
