/*
 * Wires the dark selector menu fragment to its view model: a module of the fragment and params
 * feeds a factory, the fragment's ViewModelStore returns or creates the instance, and the instance
 * is assigned to the fragment.
 */
package com.quavenor.deposit.dark.constructor.selector

import androidx.lifecycle.ViewModelProvider
import com.quavenor.deposit.constructor.selector.SelectorMenuParams
import injection.InjectionChecks
import selectormenu.SelectorMenuModule
import selectormenu.SelectorMenuViewModel
import selectormenu.SelectorMenuViewModelFactory

interface SelectorMenuDarkComponent {

    companion object {

        fun inject(fragment: SelectorMenuDarkFragment, params: SelectorMenuParams) {
            val factory = SelectorMenuViewModelFactory(
                SelectorMenuModule(
                    fragment,
                    params
                )
            )
            // If the store already holds this view model, that instance is returned and the
            // factory is not called, so the params passed here go unused.
            val viewModel = ViewModelProvider(
                fragment.viewModelStore,
                factory
            )[SelectorMenuViewModel::class.java]
            InjectionChecks.checkProvided(viewModel)
            fragment.viewModel = viewModel
        }
    }
}
