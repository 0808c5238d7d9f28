/*
 * Wraps the indicators panel layout. inflate builds it and hands the root to bind, which casts the
 * root to FrameLayout and binds the nested indicators view through IndicatorsBinding, so a missing
 * child there fails too.
 */
package app.lanterel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of lanterel_indicators.xml: the trade room's indicators panel and its values ([indicators]). */
class LanterelIndicatorsBinding(
    override val root: FrameLayout,
    val indicators: IndicatorsBinding,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LanterelIndicatorsBinding {
            val root = inflater.inflate(R.layout.lanterel_indicators, parent, false)
            // A null parent with attachToParent true adds nothing and still returns the binding.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LanterelIndicatorsBinding = LanterelIndicatorsBinding(
            view as FrameLayout,
            IndicatorsBinding.bind(view.requireViewById(R.id.indicators)),
        )
    }
}
