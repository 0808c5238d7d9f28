/*
 * Implements several unrelated callbacks as one function object whose behaviour is chosen by
 * `caseId` when it is built. Each `invoke` call casts the captured `target` and `arg` and the
 * incoming `p1` to the types its case expects, so the three values must match the case number or a
 * `ClassCastException` is thrown. Cases 0 to 2 push values into views and return `Unit`. Case 3
 * returns an RxJava `Flowable` for a flat-mapping stream, and cases 4, 5 and the fallback return a
 * new value built from the input.
 */
package app.callbacks6

import android.graphics.Bitmap
import android.view.View
import androidx.compose.animation.ContentTransform
import com.google.common.util.concurrent.AtomicDouble
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.dir.TrailingSelectionState
import com.quavenor.pelnera.PelneRaHelper
import com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd.VerticalMarginCfdBodyViewController
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentUserRegistered
import com.squareup.picasso.Picasso
import databinding.PnlItemBinding
import databinding.VerticalMarginCfdBodyBinding
import instrumentpicker.InstrumentPickerViewModel
import logging.Logger2
import pages.PagesContract
import portfoliostate.PortfolioState
import portfoliostate.PortfolioStateLoaded
import portfoliostate.TextStateUpdate
import tournament.flow.TournamentStreamsImpl
import transitions.SlideTransitions

/**
 * `caseId` picks the branch; `target` and `arg` are values captured when the function is built,
 * and their expected types differ per branch. Any `caseId` other than 0 to 5 runs the final
 * branch.
 */
class SwitchedActionFunction(val caseId: Int, val target: Any?, val arg: Any?) : Function1<Any?, Any?> {

    /**
     * `p1` is the value emitted to the callback; branches that only update views return `Unit`.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // `arg` is the image URL and `p1` the bitmap loaded for it; both are forwarded
            // unchanged to the helper's view.
            0 -> {
                (target as PelneRaHelper).view.setRawImageByUrl(arg as String, p1 as Bitmap)
                Unit
            }
            // A null update leaves the gross P&L and conversion views as they were.
            1 -> {
                if (p1 != null) {
                    p1 as TextStateUpdate
                    val target = target as VerticalMarginCfdBodyViewController
                    val bindings = arg as VerticalMarginCfdBodyBinding
                    // Text colours come from the controller's UI config keyed by the update's
                    // sign, so the main value and the conversion line can be coloured differently.
                    val rawColor = target.uiConfig.getColor(p1.sign)
                    bindings.grossPnl.value.setTextColor(rawColor)
                    bindings.grossPnl.value.text = p1.text
                    // The conversion row is removed from layout with `GONE` rather than
                    // `INVISIBLE`, so it takes no space when hidden.
                    bindings.currencyConversion.root.visibility = if (p1.visible) View.VISIBLE else View.GONE
                    bindings.currencyConversion.value.text = p1.conversionText
                    val conversionColor = target.uiConfig.getColor(p1.conversionSign)
                    bindings.currencyConversion.value.setTextColor(conversionColor)
                }
                Unit
            }
            // Only a loaded portfolio state fills the item; null or any other state leaves the
            // binding untouched.
            2 -> {
                val target = p1 as PortfolioState?
                if (target is PortfolioStateLoaded) {
                    val binding = arg as PnlItemBinding
                    // An empty icon URL clears the icon, so an image set earlier for this binding
                    // does not remain.
                    if (target.iconUrl.isNotEmpty()) {
                        Picasso.get().load(target.iconUrl).into(binding.icon)
                    } else {
                        binding.icon.setImageDrawable(null)
                    }
                    binding.title.text = target.title
                    binding.value.text = target.value
                }
                Unit
            }
            // `target` is the list of strikes searched, and `arg` is an `AtomicDouble` holding the
            // last strike value emitted between calls.
            3 -> {
                val target = target as List<Strike>
                val closest: Strike? = ChartSubscriptionsHelper.findClosestStrike((p1 as Candle).close, target)
                // Emit only when the closest strike differs from the previously stored one
                if (closest != null && closest.getValue() != (arg as AtomicDouble).getAndSet(closest.getValue())) {
                    Logger2.debug(ChartSubscriptionsHelper.TAG, "found closest strike: ${closest.getValue()}", null)
                    return io.reactivex.Flowable.just(closest)
                }
                // An empty `Flowable` lets a flat-mapping caller emit nothing for this candle.
                io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE
            }
            // Rebuilds the tournament list, swapping in a registered copy of the tournament whose
            // id matches the registration event.
            4 -> {
                val target = target as TournamentUserRegistered
                val tournaments = p1 as List<TournamentInfo>
                return tournaments.map {
                    // The registration's tournament id is widened to `Long` before comparing;
                    // tournaments that don't match are passed through as the same objects.
                    return@map if (it.getId() == target.getTournamentId().toLong()) {
                        (arg as TournamentStreamsImpl).withRegistration(it, target)
                    } else {
                        it
                    }
                }
            }
            // `arg` is the page being shown: a primary page gets the primary slide pair, and any
            // other value, including null, gets the secondary pair.
            5 -> {
                val primary = arg is PagesContract.Page.Primary
                val enter = if (primary) SlideTransitions.primaryEnter else SlideTransitions.secondaryEnter
                val exit = if (primary) SlideTransitions.primaryExit else SlideTransitions.secondaryExit
                return ContentTransform(enter, exit, sizeTransform = null)
            }
            else -> {
                // Starts observing the picker's selection for the instrument's id and type; `arg`
                // may be null when there is no trailing selection state.
                val target = target as InstrumentPickerViewModel
                val item = p1 as Instrument
                return target.selection.observe(item.id, item.type, arg as TrailingSelectionState?)
            }
        }
    }
}
