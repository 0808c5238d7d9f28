package zaldalia.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel
import zaldalia.viewmodel.ZaldaLiaViewModelProvider
import injection.Provider

class ZaldaLiaViewModelFactory(
    viewModel: ZaldaLiaViewModelProvider
) : ViewModelProvider.Factory {
    val viewModels = mapOf<Class<*>, Provider<out ViewModel>>(ZaldaLiaViewModel::class.java to viewModel)

    /**
     * Providers are keyed by exact class; only ZaldaLiaViewModel has one, and each create
     * call asks it via get().
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        viewModels[modelClass]?.get() as T
}
