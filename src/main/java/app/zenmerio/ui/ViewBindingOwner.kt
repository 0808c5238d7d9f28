/*
 * Base for delegates that own a lazily created view binding and borrow the ToolsFragment's
 * lifecycle, so LiveData observed with them follows that fragment.
 */
package app.zenmerio.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.inflate.BindingCreator
import app.lambda.Lazies
import com.quavenor.zenmerio.tools.ToolsFragment

abstract class ViewBindingOwner<Binding: ViewBinding>(
    factory: Function3<LayoutInflater, ViewGroup?, Boolean, Binding>,
    val context: ToolsFragment) : LifecycleOwner {

    /**
     * The binding is built from the given inflate factory on the first getBinding call, not at
     * construction.
     */
    val bindingLazy = Lazies.create(BindingCreator(factory, this))

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): Binding = bindingLazy.value as Binding

    open fun canGoBack() = false

    final override val lifecycle: Lifecycle get() = context.lifecycle
}
