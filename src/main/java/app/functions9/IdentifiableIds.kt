package app.functions9

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

/** The item's [Identifiable.id], in the getter form these callbacks call it by. */
fun Identifiable.getId(): Any? = id
