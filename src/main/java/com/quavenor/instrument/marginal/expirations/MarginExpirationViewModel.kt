/*
 * Pairs an ExpirationUseCase with a disposable host in a ViewModel. get looks up the instance in
 * the given fragment's ViewModelStore, and the Factory creates it on the first request. The same
 * DefaultDisposableStateHost instance is handed to both the model and the use case.
 */
package com.quavenor.instrument.marginal.expirations

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.rx.DefaultDisposableStateHost
import expirationlist.ExpirationChooser
import expirationlist.ExpirationUseCase
import viewmodel.BaseViewModel

class MarginExpirationViewModel(disposableUseCase: DefaultDisposableStateHost, @JvmField val useCase: ExpirationUseCase) : BaseViewModel(), ExpirationChooser {

    companion object {
        fun get(f: Fragment): MarginExpirationViewModel {
            val factory = Factory()
            // Because the store is the fragment's own, each fragment has its own model, and that
            // model lives as long as the fragment's store.
            return ViewModelProvider(f.viewModelStore, factory).get(MarginExpirationViewModel::class.java)
        }

        class Factory : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // One host is created per model and shared with the use case it builds.
                val disposableUseCase = DefaultDisposableStateHost()
                @Suppress("UNCHECKED_CAST")
                return MarginExpirationViewModel(disposableUseCase, ExpirationUseCase(disposableUseCase)) as T
            }
        }
    }

    init {
        disposableUseCase.autoDispose()
    }
}
