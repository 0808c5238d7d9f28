/*
 * Assembles the scan-card menu's component: a module built from the fragment is bound, wrapped in
 * a factory binding and a caching provider, and stored on the returned object.
 * ScanCardMenuDarkFragment later takes its view-model factory from that object.
 */
package com.quavenor.deposit.dark.menu.scan

import com.braintreepayments.api.a0_2
import factories.FactoryBinding
import providers.ProviderCache
import scancard.ScanCardModule
import wiring.ModuleBinding

interface ScanCardComponent {

    companion object {
        fun create(fragment: ScanCardMenuDarkFragment): ScanCardComponent {
            val module = ScanCardModule(fragment)
            val component = a0_2()
            val moduleBinding = ModuleBinding(module, 1)
            // Provider of the view-model factory, created once per component
            component.b = ProviderCache.wrap(FactoryBinding(moduleBinding, 1))
            return component
        }
    }
}
