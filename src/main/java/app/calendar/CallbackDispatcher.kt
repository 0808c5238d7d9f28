/*
 * Handles a callback result in one of three ways, chosen by kind, and casts target and argument to
 * the types that branch needs. Kind 0 passes a selected date range on to a DateRangeState. Kind 1
 * builds and returns a dialog with two-colour text. Any other kind checks a loaded Configuration.
 */
package app.calendar

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.data.config.ApiConfigImpl
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.OneClick
import com.quavenor.core.microservices.core.response.Configuration
import com.quavenor.core.util.SpannableBuilder
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.materialcalendar.presets.DateRange
import com.quavenor.materialcalendar.presets.PresetState
import app.lambda.FragmentUtils
import app.dialogs.DialogContentFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.functions.Function1

class CallbackDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Function1<Any?, Any?> {
    /**
     * Kind 0 and the else branch return Unit, and kind 1 returns the dialog. If a target, argument
     * or result has the wrong type for its kind, the cast throws ClassCastException.
     */
    override fun invoke(result: Any?): Any? = when (kind) {
        0 -> {
            val resultRange = result as DateRange
            val start = target as PresetState
            // The end date is updated only while the preset is selected; otherwise the range is
            // ignored.
            if (start.isSelected) {
                val end = argument as DateRangeState
                end.onEndDateSelected(resultRange)
            }
            Unit
        }

        1 -> {
            val context = result as Context
            val fragment = target as MethodsDarkFragment
            // Splitting on %s gives the text before and after the placeholder. Index 1 is read
            // below, so the string must contain %s or the lookup throws.
            val dialogLines = fragment.getString(R.string.region_additional_conditions_description_checkbox_terms_and_conditions)
                .split("%s")
            // Text around the placeholder in one colour, the item's text highlighted in another
            val spannable = SpannableBuilder()
            spannable.startSpan(ForegroundColorSpan(FragmentUtils.color(fragment, R.color.color_grey_0_spotlight)))
            spannable.text.append(dialogLines[0])
            spannable.restoreColor()
            spannable.startSpan(ForegroundColorSpan(FragmentUtils.color(fragment, R.color.color_white_96)))
            spannable.text.append((argument as OneClick).displayName())
            spannable.restoreColor()
            spannable.startSpan(ForegroundColorSpan(FragmentUtils.color(fragment, R.color.color_grey_0_spotlight)))
            spannable.text.append(dialogLines[1])
            val builder = spannable.build()
            // The dialog is returned to the caller, not shown by this branch.
            val simpleDialogParams = DialogContentFactory(fragment, builder)
            SimpleDialog.newInstance(simpleDialogParams)
        }

        else -> {
            val configuration = result as Configuration?
            if (CoreServices.instance().isEnabled()) {
                val impl = target as ApiConfigImpl
                val apiErrorListener = impl.onConfigError
                // The !! throws on a null configuration. On each failure the shared counter goes
                // up, and the listener fires only when it reaches exactly 2 (0→1 none, 1→2 fires,
                // 2→3 none). Every failure still throws.
                if (configuration!!.clusterApi == null || configuration.clusterWs == null) {
                    val apiRetryCounter = argument as AtomicInteger
                    if (apiRetryCounter.incrementAndGet() == 2) {
                        apiErrorListener?.invoke()
                    }
                    throw Exception("Config does not contain cluster API or cluster WS")
                }
            }
            Unit
        }
    }
}
