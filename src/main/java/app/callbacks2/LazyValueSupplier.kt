/*
 * Produces a value on demand for one of three targets, picked by type. For a margin TP/SL dialog
 * it returns the host window's decor view. For an indicator holder it hides the progress view. For
 * a phone input fragment it returns the confirmation mode read from the fragment's arguments.
 */
package app.callbacks2

import android.os.Build
import android.view.View
import app.lambda.FragmentUtils
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import cashback.ui.IndicatorHolder
import java.io.Serializable

class LazyValueSupplier(val target: Any, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> return FragmentUtils.requireActivity(target as MarginTpslDialog).window.decorView
            1 -> {
                val holder = target as IndicatorHolder
                holder.binding.progress.visibility = View.GONE
                // Alpha is reset to fully opaque so the indicator does not appear faint when it is
                // shown again.
                holder.binding.progress.alpha = 1f
                return Unit
            }
            else -> {
                val bundle = FragmentUtils.requireArgs(target as PhoneInputFragment)
                // From API 33 the typed getSerializable overload is used; older releases use the
                // untyped call with a cast.
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("ARG_MODE", PhoneConfirmationMode::class.java)
                } else {
                    bundle.getSerializable("ARG_MODE") as PhoneConfirmationMode
                }
                // A null mode throws IllegalArgumentException with this message instead of
                // returning null.
                requireNotNull(serializable) { "Required value 'ARG_MODE' was null" }
                return serializable as PhoneConfirmationMode
            }
        }
    }
}
