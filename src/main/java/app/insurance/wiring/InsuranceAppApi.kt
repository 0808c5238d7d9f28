package app.insurance.wiring

import app.insurance.InsuranceResultSource

/** What the insurance feature's component reads of the app-wide insurance part: where the results come from. */
interface InsuranceAppApi {
    fun observeResults(): InsuranceResultSource
}
