package app.callbacks4

import androidx.compose.runtime.MutableState

/** Sets the [MutableState]'s value, in the setter form the dispatch callbacks of this package call. */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
