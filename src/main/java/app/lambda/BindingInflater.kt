package app.lambda

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.bindings.IndicatorsSearchBinding
import app.bindings.ToolsPagerBinding
import com.quavenor.R
import signalsui.SignalsPopupBinding

/**
 * Reads strings, colours, drawables and sizes through a view binding's root context, and inflates
 * layouts into their bindings.
 */
object BindingInflater {
    @JvmStatic fun getString(binding: ViewBinding, stringRes: Int): String = binding.root.context.getString(stringRes)

    /** The same, through a list row's view. */
    @JvmStatic fun getString(holder: RecyclerView.ViewHolder, stringRes: Int): String = holder.itemView.context.getString(stringRes)

    @JvmStatic fun formatString(binding: ViewBinding, stringRes: Int, vararg args: Any?): String =
        binding.root.context.getString(stringRes, *args)

    @JvmStatic fun getColor(binding: ViewBinding, colorRes: Int): Int = binding.root.context.getColor(colorRes)

    @JvmStatic fun resolve(binding: ViewBinding, colorRes: Int): Int = binding.root.context.getColor(colorRes)

    @JvmStatic fun drawable(binding: ViewBinding, drawableRes: Int): Drawable? = binding.root.context.getDrawable(drawableRes)

    /**
     * Inflates [layoutRes] against [parent] (added to it when [attach]) and binds it with the
     * layout's binding class. [mask] is the caller's mask of defaulted arguments; this form has none.
     */
    @JvmStatic fun inflate(parent: ViewGroup, layoutRes: Int, attach: Boolean, mask: Int): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when (layoutRes) {
            R.layout.tools_pager -> ToolsPagerBinding.inflate(inflater, parent, attach)
            R.layout.indicators_search -> IndicatorsSearchBinding.inflate(inflater, parent, attach)
            R.layout.item_traning_today_popular_asset -> app.databinding.PopularAssetBinding.inflate(inflater, parent, attach)
            else -> throw IllegalArgumentException("No binding for layout $layoutRes")
        }
    }

    /** The same as the form above, with no defaulted arguments. */
    @JvmStatic fun inflate(parent: ViewGroup, layoutRes: Int, attach: Boolean): ViewBinding = inflate(parent, layoutRes, attach, 0)

    /**
     * Inflates [layoutRes] with [fragment]'s layout inflater against [parent] (added to it when
     * [attach]) and binds it with the layout's binding class.
     */
    @JvmStatic fun inflate(fragment: Fragment, layoutRes: Int, parent: ViewGroup?, attach: Boolean): ViewBinding {
        val inflater = fragment.layoutInflater
        return when (layoutRes) {
            R.layout.signals_popup_asset -> SignalsPopupBinding.inflate(inflater, parent, attach)
            else -> throw IllegalArgumentException("No binding for layout $layoutRes")
        }
    }

    @JvmStatic fun getDimensionPixelSize(binding: ViewBinding, dimenRes: Int): Int =
        binding.root.resources.getDimensionPixelSize(dimenRes)
}
