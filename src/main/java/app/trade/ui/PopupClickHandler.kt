/*
 * A debounced click listener whose kind decides what a click does. Kind 0 opens the asset picker
 * from a multi-asset spinner and tracks an analytics event, kind 1 opens a deposit for a bank item
 * and dismisses its fragment, and any other kind copies a pending order's deep link to the
 * clipboard. The target is cast to the type each kind expects, so it must match the kind.
 */
package app.trade.ui

import app.lambda.DebouncedClickListener
import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import clipboard.ClipboardUtils
import com.quavenor.fragment.dialog.popup.whatsnew.depositpage.BankItem
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.portfolio.component.viewholder.pending.MicroOptionsPendingItemViewHolder
import com.quavenor.view.MultiAssetSpinner
import bankitem.BankItemViewHolder
import bankitem.TradingFragment
import phoneconfirmation.appComponent
import ellator.di.getEllaTorOrdersDependencies

class PopupClickHandler(
        private val target: Any,
        private val kind: Int
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
         when (kind) {
            0 -> {
                val spinner = target as MultiAssetSpinner
                // Adding a tab is allowed only while fewer than MAX_TABS are open, and the picker
                // gets this flag instead of being blocked.
                val canAdd = spinner.tabs.size < TabHelper.MAX_TABS
                (spinner.context as LanteRelActivity).openAssetPicker(null, canAdd)
                CoreServices.analytics().trackEvent("lanterel_add-tab")
            }
            1 -> {
                val holder = target as BankItemViewHolder

                val dispatcher = holder.callback

                val bankItem: BankItem = holder.bound

                // The callback's delegate must be a TradingFragment. The deposit is skipped when
                // the fragment has no activity, but dismiss runs either way.
                val fragment: TradingFragment = dispatcher.delegate as TradingFragment

                fragment.lanteRelActivity()?.openDeposit(bankItem.paymentMethod, DepositOpenedSource.PROMOTION_POPUP)
                fragment.dismiss()
            }
            else -> {
                val holder = target as MicroOptionsPendingItemViewHolder

                // Nothing happens when the holder has no item or the item has no order.
                holder.item?.order?.let {
                    val context = holder.binding.root.context

                    val dependencies = context.appComponent.getEllaTorOrdersDependencies()

                    val deepLink = dependencies.getInstrumentDependencies().buildLink(it)

                    // The toast shows only when the copy reports success.
                    if (ClipboardUtils.copy("OPTION_PENDING_ORDER_DEEPLINK_LABEL", deepLink)) {
                        CoreServices.showToast(context, 1, context.getString(2132084519))
                    }
                }
            }
        }
    }
}
