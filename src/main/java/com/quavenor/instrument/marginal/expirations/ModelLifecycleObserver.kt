package com.quavenor.instrument.marginal.expirations

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Loads the chooser's expirations ([expirationlist.ExpirationUseCase.load]) when its view is created. */
class ModelLifecycleObserver(private val model: MarginExpirationViewModel) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        model.useCase.load()
    }
}
