package com.quavenor.core.ui.widget.recyclerview.adapter

/** Makes the app's list adapters. */
object IQAdapters {

    /** An adapter whose rows, all of one kind, [delegate] makes and binds. */
    @JvmStatic
    fun <T> create(delegate: ItemDelegate<T>): ListDelegateAdapter<T> = ListDelegateAdapter(delegate)
}
