/*
 * Handles a debounced tap on BuyPanel's sell button, using the model and info that BuyPanel's
 * observers stored. A rollover model first shows the rollover explanation dialog while the
 * per-user flag is unset, and otherwise starts a rollover of the position. Every other tap closes
 * the position through the view model. A tap before any info has arrived does nothing.
 */
package toppanel

import android.view.View
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.dialogs.SimpleDialog
import app.functions9.SwitchFunction
import io.reactivex.rxkotlin.subscribeBy
import rollover.RolloverInfoConfig
import app.lambda.DebouncedClickListener
import ui.requireHostActivity

class BuyClickListener(
    val panel:BuyPanel,
):DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        val t = panel

        if (t.model?.rollover == true) {
            val fragmentManager = requireHostActivity(t.host).supportFragmentManager
            // the rollover explanation is shown once before the first rollover
            if (!CrossLogoutUserPrefs.getForCurrentUser().prefs.getBoolean("rollover_info_showed", false)) {
                val dialog = SimpleDialog.newInstance(RolloverInfoConfig())
                fragmentManager.beginTransaction()
                    .add(2131430324, dialog, SimpleDialog.TAG)
                    .addToBackStack(SimpleDialog.TAG)
                    .commitAllowingStateLoss()
                // Returning here means the tap that shows the dialog never also starts a rollover.
                return
            }
        }
        t.info?.let { info ->
            if (t.model?.rollover == true) {
                info.position?.let { position ->
                    t.viewModel.positionManager.rollover(position).subscribeOn(RxSchedulers.background).subscribeBy(onError = SwitchFunction(11)::invoke)
                    return
                }
            }

            t.viewModel.closePosition(info)
        }
    }

}
