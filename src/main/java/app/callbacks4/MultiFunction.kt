/*
 * Holds many unrelated one-argument callbacks in one class, choosing the behaviour by the kind
 * number given at construction. Each branch casts both the incoming value and the captured target
 * to the types it needs, so a wrong pairing of kind, target and value fails with a
 * ClassCastException at call time. Some branches return a value for a stream to use (a predicate
 * result, a Completable, a Flowable or a copied state), while the others perform side effects on a
 * view model, view or canvas and return Unit.
 */
package app.callbacks4

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import assets.MarginAssetUtils
import app.deposit.BinaryCombiner
import app.deposit.BinaryFunctionAdapter
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.config.Config
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.leverage.LeveragesResult
import com.quavenor.core.microservices.version.response.VersionData
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.expirations.digital.DigitalExpirationChooserFragment
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.new_year_theme.snowfall.SnowflakeModel
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.tpsl.TpslViewModel
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.version.VersionCheckViewModel
import dimensions.DimensionUtils
import expirations.DigitalExpirationChooserView
import logging.Logger2
import uiutils.BindingResources
import app.lambda.FragmentUtils
import uiutils.ScreenMetrics
import versiondialog.VersionDialogProvider
import java.util.UUID

class MultiFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kind 0 is true only for an InstrumentInitialized event whose instrument id equals the
        // captured UUID and whose instrument reports itself initialized; any other event type
        // gives false.
        0 -> {
            ((value as InstrumentEvent).let { it is InstrumentInitialized && it.instrument.id == target as UUID && it.instrument.isInitialized })
        }
        // Kind 1 wraps the single returned by changeTpsl in a Completable, taking the position
        // from the value and every take-profit and stop-loss field from the captured settings.
        1 -> {
            ((value as OpenDetailsStreams.PositionAssetCurrency).let { (target as TpslViewModel.Settings).let { io.reactivex.internal.operators.completable.CompletableFromSingle(TradingBloc.changeTpsl(value.position, it.tpEnabled, it.tpValue, it.tpType, it.slValue, it.slTrailing, it.slEnabled, it.tpTrailing, it.flag1, it.flag2)) } })
        }
        // Kind 2 sets the chooser root height to 72% of the screen dimension, capped by a
        // dimension resource. With a screen dimension of 1000 px and a resource of 600 px, it
        // gives min(720, 600) = 600.
        2 -> {
            ((value as DigitalExpirationChooserView).let { it.root.layoutParams.height = Math.min(DimensionUtils.round(ScreenMetrics.screenSize(FragmentUtils.requireContext(target as DigitalExpirationChooserFragment), 2) * 0.72f), BindingResources.dimenPixelSize(it, 2131165965)) }).let { Unit }
        }
        3 -> {
            val data = value as VersionData
            Config.getInstance()
            // A missing version becomes -1, so it never exceeds the build code, and neither a
            // forced nor an optional update is triggered by it.
            val minVersion = data.minVersion ?: -1
            val latestVersion = data.latestVersion ?: -1
            // 3242 is the version code of this build
            val forceUpdate = 3242 < minVersion
            val model = target as VersionCheckViewModel
            // Example: min 3300 and latest 3400 gives a forced dialog; min missing and latest 3300
            // gives an optional dialog; latest missing gives upToDate.
            if (3242 < latestVersion) {
                Config.getInstance()
                // The message resource differs between an optional and a forced update.
                val messageRes = if (!forceUpdate) 2132086002 else 2132086280
                model.navigation.postValue(NavigatorEntry("VERSION_DIALOG", VersionDialogProvider(model, messageRes, forceUpdate)))
            } else {
                model.upToDate.onNext(true)
            }
            Unit
        }
        // Kind 4 handles a failure to enable margin trading. It clears the in-progress flag,
        // raises the failure flag for the UI and reports the throwable.
        4 -> {
            ((value as Throwable).let {
                val model = target as PortfolioListViewModel
                model.enablingMargin.postValue(false)
                model.enableMarginFailed.postValue(true)
                Logger2.report(PortfolioListViewModel.TAG, "Error enabling margin trading", it)
            }).let { Unit }
        }
        5 -> {
            ((value as LeveragesResult).let { it.instrumentType == target as InstrumentType })
        }
        6 -> {
            val scope = value as DrawScope
            // each snowflake is drawn as a set of strokes around its center
            for (one in target as SnapshotStateList<SnowflakeModel>) {
                val canvas = scope.drawContext.canvas
                val path = Path()
                // All stroke lengths scale with the flake size. For example, size 2 gives ray 20,
                // diagonal 14, branch 6, inner 10 and outer 16.
                val ray = 10 * one.size
                val diagonal = 7 * one.size
                val branch = 3 * one.size
                val inner = 5 * one.size
                val outer = 8 * one.size
                // The first four strokes are the vertical, horizontal and two diagonal arms
                // through the center.
                path.moveTo(one.x(), one.y() - ray)
                path.lineTo(one.x(), one.y() + ray)
                path.moveTo(one.x() - ray, one.y())
                path.lineTo(one.x() + ray, one.y())
                path.moveTo(one.x() - diagonal, one.y() - diagonal)
                path.lineTo(one.x() + diagonal, one.y() + diagonal)
                path.moveTo(one.x() - diagonal, one.y() + diagonal)
                path.lineTo(one.x() + diagonal, one.y() - diagonal)
                // Each pair draws a V from a point on an arm out to near that arm's tip, first on
                // the vertical arm and then on the horizontal one.
                path.moveTo(one.x(), one.y() - diagonal)
                path.lineTo(one.x() - branch, one.y() - ray)
                path.moveTo(one.x(), one.y() - diagonal)
                path.lineTo(one.x() + branch, one.y() - ray)
                path.moveTo(one.x(), one.y() + diagonal)
                path.lineTo(one.x() - branch, one.y() + ray)
                path.moveTo(one.x(), one.y() + diagonal)
                path.lineTo(one.x() + branch, one.y() + ray)
                path.moveTo(one.x() - diagonal, one.y())
                path.lineTo(one.x() - ray, one.y() - branch)
                path.moveTo(one.x() - diagonal, one.y())
                path.lineTo(one.x() - ray, one.y() + branch)
                path.moveTo(one.x() + diagonal, one.y())
                path.lineTo(one.x() + ray, one.y() - branch)
                path.moveTo(one.x() + diagonal, one.y())
                path.lineTo(one.x() + ray, one.y() + branch)
                // These short spurs start on the diagonal arms, inner units out from the center,
                // and point toward the outer ends.
                path.moveTo(one.x() - inner, one.y() - inner)
                path.lineTo(one.x() - diagonal, one.y() - outer)
                path.moveTo(one.x() - inner, one.y() - inner)
                path.lineTo(one.x() - outer, one.y() - diagonal)
                path.moveTo(one.x() + inner, one.y() + inner)
                path.lineTo(one.x() + diagonal, one.y() + outer)
                path.moveTo(one.x() + inner, one.y() + inner)
                path.lineTo(one.x() + outer, one.y() + diagonal)
                path.moveTo(one.x() - inner, one.y() + inner)
                path.lineTo(one.x() - diagonal, one.y() + outer)
                path.moveTo(one.x() - inner, one.y() + inner)
                path.lineTo(one.x() - outer, one.y() + diagonal)
                path.moveTo(one.x() + inner, one.y() - inner)
                path.lineTo(one.x() + diagonal, one.y() - outer)
                path.moveTo(one.x() + inner, one.y() - inner)
                path.lineTo(one.x() + outer, one.y() - diagonal)
                // The alpha is read from the flake's state on each draw, so changes to that state
                // take effect on the next frame. It is written into the flake's own paint before
                // drawing.
                val alpha = (one.alphaState.value as Number).toFloat()
                val paint = one.paint
                paint.alpha = alpha
                canvas.drawPath(path, paint)
            }
            Unit
        }
        7 -> {
            ((value as List<*>).let { (target as io.reactivex.Flowable<Any>).scan(it, BinaryFunctionAdapter(BinaryCombiner(1), 2)) })
        }
        8 -> {
            ((value as Double?).let { (target as HorMarginTpslViewModel).tpslViewModel.updateAmount(it!!) }).let { Unit }
        }
        9 -> {
            ((value as Pair<*, *>).let { (target as LanteRelViewModel).actionDispatcher.dispatch(LanteRelViewModel.Action.FlagsAction(it.first as Boolean, it.second as Boolean)) }).let { Unit }
        }
        10 -> {
            ((value as MarginForexConfirmationViewModel.AmountState).let { state ->
                val applyLimits = MarginCalculations.applyLimits(state.asset.qtyStep + state.amount, state.asset)
                val precision = MarginAssetUtils.quantityPrecision(state.asset)
                state.copy(applyLimits, MarginForexConfirmationViewModel.formatQuantity(applyLimits, precision))
            })
        }
        else -> {
            ((value as InstrumentMapper?)?.let {
                val expiration = it.expiration
                // -3 stands for a missing expiration
                val expiry = if (expiration != null) expiration.time else -3L
                val panel = target as MarginRightPanel
                // The no-expiration state is shown exactly when the sentinel was substituted, and
                // both labels are formatted from the same expiry.
                panel.showNoExpiration(expiry == -3L)
                panel.binding.expirationBlock.expirationLabel.text = panel.formatExpiration(2132084993, expiry)
                panel.binding.detailsBlock.expirationLabel.text = panel.formatExpiration(2132085019, expiry)
            }).let { Unit }
        }
    }
}
