package app.delegate

import delegates.PropertyDelegates
import kotlin.properties.ReadWriteProperty

/** A row property that keeps the bound item and hands each newly set one to [bind] (whose result is not used). */
fun <T> boundProperty(bind: (T) -> Any?): ReadWriteProperty<Any?, T> = PropertyDelegates.bindable { item: T -> bind(item); Unit }
