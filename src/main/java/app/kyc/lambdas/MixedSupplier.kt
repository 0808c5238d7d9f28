/*
 * A no-argument supplier picked by kind. Kind 0 reads the starting KYC steps from the navigator's
 * arguments. Kind 1 returns the lazily initialised value of an instruments result. Other kinds
 * return the decor view of the portfolio fragment's host activity.
 */
package app.kyc.lambdas

import app.lambda.FragmentUtils
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.microservices.trading.response.InstrumentsResult
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.portfolio.hor.tabs.PortfolioTabsDelegate
import kycsteps.KycStepTypes

class MixedSupplier(val target:Any,val kind:Int):()->Any?{
    override fun invoke(): Any? {
        when(kind){
            // Steps not in KycStepTypes.ALLOWED are dropped. For example, with KYC_DOCUMENTS
            // allowed and X not allowed, [KYC_DOCUMENTS, X] becomes [KYC_DOCUMENTS_POI,
            // KYC_DOCUMENTS_POA]. A missing argument gives null, and so does an empty result.
            0->{ return FragmentUtils.requireArgs(target as KycNavigatorFragment)
                .getSerializable("ARG_NAV_KYC_START_STEPS")
                ?.let {x->(x as ArrayList<*>).filter{it as KycStepType in KycStepTypes.ALLOWED}
                }?.run {
                    // The combined documents step is replaced by its separate identity and address steps
                    if(contains(KycStepType.KYC_DOCUMENTS)) minus(KycStepType.KYC_DOCUMENTS) + KycStepType.KYC_DOCUMENTS_POI + KycStepType.KYC_DOCUMENTS_POA
                    else this
                }?.ifEmpty { null }
            }
            1-> return InstrumentsResult.initLazyValue(target as InstrumentsResult)
            else -> return FragmentUtils.hostActivity((target as PortfolioTabsDelegate).fragment).window.decorView
        }

    }
}
