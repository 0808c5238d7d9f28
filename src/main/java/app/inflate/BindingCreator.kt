package app.inflate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.zenmerio.ui.ViewBindingOwner

/**
 * Makes the view binding of [owner] with [factory] (a binding's inflate), from the tools screen's
 * context; the views are not attached to a parent here.
 */
class BindingCreator<B : ViewBinding>(
    private val factory: Function3<LayoutInflater, ViewGroup?, Boolean, B>,
    private val owner: ViewBindingOwner<B>
) : () -> B {
    override fun invoke(): B =
        factory.invoke(LayoutInflater.from(owner.context.requireContext()), null, false)
}
