package com.quavenor.balancemenu.di

import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import phoneconfirmation.ComponentHolder
import v3.AppComponent

/*
 * The parts of the app component that the balances menu's component is built over, under the
 * names its builder call reads.
 */

/** The application-wide objects: [AppComponent.coreDeps]. */
fun AppComponent.core(): phoneconfirmation.CoreComponent = coreDeps()

/** The portfolio objects of the signed-in client, from the client component the application owns. */
fun AppComponent.portfolio(): ComponentHolder.PortfolioComponent = ComponentHolder.get(Core.getInstance()).portfolio()

/** The user's verification (KYC) data. */
fun AppComponent.kyc(): repository.KycRepository = CoreServices.kyc()
