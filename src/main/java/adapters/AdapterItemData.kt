package adapters

/** A list adapter of rows of one kind [T], whose items a new list replaces: [com.quavenor.core.ui.widget.recyclerview.adapter.ListDelegateAdapter]. */
typealias AdapterItemData<T> = com.quavenor.core.ui.widget.recyclerview.adapter.ListDelegateAdapter<T>
