package holders

import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate

/** A list row that keeps the view binding of its layout, under the name these callers import. */
typealias BindingViewHolder<T> = IQAdapterDelegate.Companion.BindingHolder<T>
