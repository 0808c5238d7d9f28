/*
 * Exposes the promo centre's app-level API through an abstract component whose companion get
 * builds a PromoCentreAppComponentImpl from core and cashout feature dependencies.
 */
package com.quavenor.promo_centre.di

import cashout.CashoutFeaturesDependency
import core.AppComponent2
import promocentre.PromoCentreAppApi
import promocentre.PromoCentreAppComponentImpl

abstract class PromoCentreAppComponent : PromoCentreAppApi {

    companion object {
        fun get(
            coreDependencies: AppComponent2,
            promocodeDependencies: CashoutFeaturesDependency
        ): PromoCentreAppComponent = PromoCentreAppComponentImpl(coreDependencies, promocodeDependencies)
    }
}
