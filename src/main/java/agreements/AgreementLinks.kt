package agreements

import com.quavenor.core.CoreServices
import com.quavenor.core.company.builder.AgreementLinksBuilderImpl

/** Where the links to the user's agreements come from. */
object AgreementLinks {

    /** A builder of the agreement links for the signed-in account, from the app's component. */
    @JvmStatic
    fun builder(): AgreementLinksBuilderImpl = CoreServices.component().agreementLinksBuilder()
}
