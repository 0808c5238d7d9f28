/*
 * Routes one argument to a handler chosen by case and returns that handler's value. Cases 0 to 2
 * push data into a RouteAction or views and return Unit, returning Unit early on a null argument.
 * Case 3 and every other value expect a Throwable and return a fallback state object instead.
 */
package app.binding

import android.view.View
import app.di.providers.RouteAction
import app.lambda.ChartUpdateHelper
import app.lambda.ViewStubs
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.balancemenu.ui.models.BalancesWelmeTiaBanner
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.instrument.closed.ClosedViewModel
import deposit.binding.DepositDescriptionBinding
import deposit.warning.DescriptionInflateListener
import deposit.warning.DescriptionLayoutListener
import deposit.warning.RemoveLayoutListenerOnDetach
import kotlin.jvm.functions.Function1
import state.StateViewModel
import state.ViewState

/**
 * Function1<Any?, Any?> callback that runs one of several handlers on [target], chosen by [case].
 */
class MultiCaseCallback(
    val target: Any?,
    val case: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (case) {

            0 -> {
                val value = p1 ?: return Unit
                (target as RouteAction).invoke(value)
                Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val data = p1 as Optional<CharSequence>? ?: return Unit
                val fragment = target as DepositPerformDarkFragment
                val stub = fragment.binding.depositDescriptionStub
                val fields = fragment.binding.depositFields
                val visibility: Int
                if (data.isPresent()) {
                    // The inflate listener has to be set before inflate(), because it fills the
                    // freshly inflated description; set afterwards, it would miss that inflation.
                    if (!ViewStubs.isInflated(stub)) {
                        stub.setOnInflateListener(DescriptionInflateListener(stub, data, fields, fragment))
                        stub.inflate()
                    } else {
                        // The stub's tag holds the already inflated description view.
                        val description = DepositDescriptionBinding.bind(stub.getTag(2131431169) as View)
                        description.descriptionText.setText(data.get())
                        // On an already inflated stub the text is updated in place, and a layout
                        // listener is added to the fields together with
                        // RemoveLayoutListenerOnDetach, which receives both the fields and that
                        // listener.
                        val layoutListener = DescriptionLayoutListener(fragment, description)
                        fields.addOnLayoutChangeListener(layoutListener)
                        fields.addOnAttachStateChangeListener(RemoveLayoutListenerOnDetach(fields, layoutListener))
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                // A present Optional makes the stub VISIBLE and an empty one makes it GONE.
                stub.visibility = visibility
                Unit
            }

            2 -> {
                val banner = p1 as BalancesWelmeTiaBanner? ?: return Unit
                val fragment = target as HorBalancesMenuFragment
                val root = fragment.binding.balancesWelmeTia.root
                // The banner's isVisible flag becomes VISIBLE or GONE, and its text reaches the
                // banner text view through ChartUpdateHelper.
                root.visibility = if (banner.isVisible) View.VISIBLE else View.GONE
                val text = fragment.binding.balancesWelmeTia.balancesWelmeTiaText
                ChartUpdateHelper.applyText(text, banner.text)
                Unit
            }

            3 -> {
                // A non-Throwable argument throws ClassCastException here; the result pairs the
                // target Asset with null.
                p1 as Throwable
                ClosedViewModel.AssetState(target as Asset, null)
            }

            else -> {
                p1 as Throwable
                target as StateViewModel
                ViewState(null, null, 0, 15)
            }
        }
    }
}
