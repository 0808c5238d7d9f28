package com.quavenor.core.ui.widget.recyclerview.adapter.diff

/** A list item with a stable [id], by which list updates tell the same item apart from others. */
interface Identifiable {
    val id: Any?
}
