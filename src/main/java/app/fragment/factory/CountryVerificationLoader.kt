/*
 * Looks up the countries stream in the view model's factory for a verification type and country,
 * maps the result through a forwarding callback, and returns it as a Flowable for Rx composition.
 */
package app.fragment.factory

import app.mapping.DispatchFunction
import app.functions3.ForwardingCallback
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeViewModel

class CountryVerificationLoader(
    private val viewModel: KycDocsTypeViewModel
) : (VerificationType?, Country) -> Any? {

    /**
     * type!! throws NullPointerException on a null type, so callers must pass a type even though
     * the signature allows null.
     */
    override fun invoke(type: VerificationType?, country: Country) = io.reactivex.internal.operators.single.SingleMap(
        viewModel.countriesLiveStreamFactory.fetch(type!!, country.countryId),
        ForwardingCallback(DispatchFunction(3), 6)
    ).toFlowable()
}
