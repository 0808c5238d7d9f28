/*
 * Debounced click listener with four actions chosen by kind. Kind 0 turns on search mode in the
 * tools view model. Kind 1 selects the asset bound to an info holder. Kind 2 passes the view to a
 * ViewCallback. Any other kind runs the sell panel's submit or rollover path, where the first
 * rollover click can show a dialog instead.
 */
package app.zenmerio.ui

import android.view.View
import app.assetholders.InfoAssetHolder
import app.assetitems.AssetItemInfo
import app.assetitems.AssetListItem
import app.consumers.ErrorCallbacks
import app.dialogs.DialogFactory
import app.functions6.ViewCallback
import app.lambda.DebouncedClickListener
import app.lambda.FragmentUtils
import com.quavenor.asset_info.main.InfoAssetMainViewModel
import com.quavenor.zenmerio.tools.delegate.ToolsDelegateHost
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.dialogs.SimpleDialog
import io.reactivex.internal.subscriptions.SubscriptionHelper
import io.reactivex.rxkotlin.subscribeBy
import toppanel.SellPanel

class MultiClickListener(val target: Any, val kind: Int) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        when(kind) {
            // value!! throws if isSearch has no value yet; it is set only when false, so observers
            // never get a repeated true.
            0 -> (target as ToolsDelegateHost).fragment.viewModel.isSearch.run { if (!value!!) value = true }
            1 -> (target as InfoAssetHolder).run {
                (boundItem() as AssetListItem?)?.let { item ->
                    fragment.viewModel.run {
                        // Cancels the previous asset subscription, if it is still active, before
                        // selecting the new asset.
                        assetSubscriber?.let { if (!it.isDisposed) SubscriptionHelper.cancel(it) }
                        InfoAssetMainViewModel.selectAsset(this, item.id, AssetItemInfo(item.asset.instrumentType, item.asset.name))
                    }
                }
            }
            2 -> (target as ViewCallback).invoke(v)
            else -> (target as SellPanel).run {
                // A null model counts as no rollover.
                val isRollover = model?.rollover ?: false
                if (isRollover) {
                    val fm = FragmentUtils.requireActivity(host).supportFragmentManager
                    val prefs = CrossLogoutUserPrefs.getForCurrentUser()
                    // The rollover explanation is shown once before the first rollover
                    if (!prefs.storage.getBoolean("rollover_info_showed", false)) {
                        val dialog = SimpleDialog.newInstance(DialogFactory())
                        fm.beginTransaction()
                            .add(2131430324, dialog, SimpleDialog.TAG)
                            .addToBackStack(SimpleDialog.TAG)
                            .commitAllowingStateLoss()
                        // Stops after showing the dialog, so this click neither rolls over nor
                        // submits.
                        return
                    }
                }
                // Nothing happens when the panel has no info.
                info?.let { asset ->
                    viewModel.run {
                        if (isRollover) {
                            // The rollover runs on the io scheduler; only errors are handled, by
                            // ErrorCallbacks.
                            positionManager.rollover(asset.items).subscribeOn(RxSchedulers.ioScheduler).subscribeBy(onError = ErrorCallbacks(8))
                        } else {
                            submit(asset)
                        }
                    }
                }
            }
        }
    }
}
