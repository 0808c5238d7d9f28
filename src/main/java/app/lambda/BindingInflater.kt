package app.lambda

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Reads strings, colours, drawables and sizes through a view binding's root context. */
object BindingInflater {
    @JvmStatic fun getString(binding: ViewBinding, stringRes: Int): String = binding.root.context.getString(stringRes)

    /** The same, through a list row's view. */
    @JvmStatic fun getString(holder: RecyclerView.ViewHolder, stringRes: Int): String = holder.itemView.context.getString(stringRes)

    @JvmStatic fun formatString(binding: ViewBinding, stringRes: Int, vararg args: Any?): String =
        binding.root.context.getString(stringRes, *args)

    @JvmStatic fun getColor(binding: ViewBinding, colorRes: Int): Int = binding.root.context.getColor(colorRes)

    @JvmStatic fun resolve(binding: ViewBinding, colorRes: Int): Int = binding.root.context.getColor(colorRes)

    @JvmStatic fun drawable(binding: ViewBinding, drawableRes: Int): Drawable? = binding.root.context.getDrawable(drawableRes)

    @JvmStatic fun getDimensionPixelSize(binding: ViewBinding, dimenRes: Int): Int =
        binding.root.resources.getDimensionPixelSize(dimenRes)
}
