package com.quavenor.insurance.di

import app.insurance.InsuranceResultSource

/** The app-wide part of the insurance feature: where the results of the deals' insurance come from. */
abstract class InsuranceAppComponent : app.insurance.wiring.InsuranceAppApi {
    abstract override fun observeResults(): InsuranceResultSource
}
