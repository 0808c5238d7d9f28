package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Remembers a [ConfirmationLifecycleOwner] for a given [key] and installs it as
 * [LocalLifecycleOwner] and [LocalViewModelStoreOwner] for the [block] scope.
 *
 * This enables usage of ViewModels in Compose:
 * ```
 * val vm = viewModel<MyViewModel>()
 * ```
 *
 * @param key Used to recreate the owner when it changes.
 * @param block The composable content inside this scoped lifecycle.
 */
@Composable
fun ConfirmationLifecycle(
    key: Any,
    block: @Composable () -> Unit
) {
    // A new key creates a new owner with an empty ViewModelStore. Recomposing with the same key
    // keeps the existing ViewModels.
    val lifecycleOwner = remember(key) { ConfirmationLifecycleOwner() }

    // Clears the owner's ViewModels when the key changes or this leaves composition.
    DisposableEffect(lifecycleOwner) {
        onDispose { lifecycleOwner.viewModelStore.clear() }
    }

    // Both locals point to the same owner, so viewModel() calls inside block use it instead of the
    // host's owner.
    CompositionLocalProvider(
        LocalLifecycleOwner provides lifecycleOwner,
        LocalViewModelStoreOwner provides lifecycleOwner,
        content = block
    )
}
