package com.quavenor.domain_suggestions.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.suggestions.ZaldaLiaModule
import com.quavenor.core.CoreServices
import com.quavenor.domain_suggestions.data.ZaldaLiaAnalytics
import suggestions.DomainSuggestionsRepository
import zaldalia.di.ComponentFactory
import zaldalia.di.ZaldaLiaComponentImpl

/**
 * The dependencies of email domain suggestions: the factory of their view model. One [instance]
 * serves the app; [get] builds it on first use.
 */
abstract class ZaldaLiaComponent {

    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    fun viewModelFactory(): ViewModelProvider.Factory = getViewModelFactory()

    companion object {
        @JvmStatic
        var instance: ZaldaLiaComponent? = null

        /** The component for [fragment]'s screen: the app's one, built on first use. */
        @JvmStatic
        fun get(fragment: Fragment): ZaldaLiaComponent = instance ?: create().also { instance = it }

        /**
         * Wires [ZaldaLiaComponentImpl] as its generated builder does: the view model factory
         * ([ComponentFactory]) over the suggestions module, with the app's features, the
         * suggestions' analytics and the domains' repository (asked from the server once).
         */
        @Suppress("UNCHECKED_CAST")
        private fun create(): ZaldaLiaComponent {
            val analytics = ZaldaLiaAnalytics()
            val repository = DomainSuggestionsRepository()
            val module = ZaldaLiaModule({ CoreServices.features() }, { analytics }, { repository })
            return ZaldaLiaComponentImpl().apply {
                analyticsProvider = object : inject.Provider<ZaldaLiaAnalytics> {
                    override fun get(): ZaldaLiaAnalytics = analytics
                }
                suggestionsProvider = ComponentFactory(module) as inject.Provider<zaldalia.di.ZaldaLiaViewModelFactory>
            }
        }
    }
}
