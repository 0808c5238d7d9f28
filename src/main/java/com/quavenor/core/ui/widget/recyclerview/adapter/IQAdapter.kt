package com.quavenor.core.ui.widget.recyclerview.adapter

import app.lists.ListAdapter2

/**
 * The app's list adapter: its rows are its items, replaced by [setItems]; subclasses make the
 * rows and bind [getItem] into them.
 */
abstract class IQAdapter : ListAdapter2() {

    /** The item shown at [position]. */
    fun getItem(position: Int): Any? = items[position]
}
