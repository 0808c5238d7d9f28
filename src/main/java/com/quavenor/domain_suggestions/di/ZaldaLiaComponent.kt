package com.quavenor.domain_suggestions.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The dependencies of email domain suggestions: the factory of their view model. The app's DI
 * sets the one [instance] when it builds its components.
 */
abstract class ZaldaLiaComponent {

    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    fun viewModelFactory(): ViewModelProvider.Factory = getViewModelFactory()

    companion object {
        @JvmStatic
        var instance: ZaldaLiaComponent? = null

        /** The component for [fragment]'s screen; fails when the app's DI has set none. */
        @JvmStatic
        fun get(fragment: Fragment): ZaldaLiaComponent =
            instance ?: throw IllegalStateException("ZaldaLiaComponent is not set up for ${fragment.javaClass.name}")
    }
}
