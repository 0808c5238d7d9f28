package app.delegate

import delegates.PropertyDelegates
import kotlin.properties.ReadWriteProperty

/** A row property that keeps the bound item and hands each newly set one to [bind]. */
fun <T> boundProperty(bind: (T) -> Unit): ReadWriteProperty<Any?, T> = PropertyDelegates.bindable(bind)
