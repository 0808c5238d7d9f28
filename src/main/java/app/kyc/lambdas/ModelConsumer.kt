/*
 * A one-argument callback picked by kind. Kind 0 stores a Boolean as the navigator's loading flag,
 * then refreshes its UI. Other kinds pass a feature value to the repository's request loader and
 * return what it gives back.
 */
package app.kyc.lambdas

import com.quavenor.core.data.repository.KycRepositoryImpl
import com.quavenor.kyc.navigator.KycNavigatorFragment
import kyc.FeatureValue

class ModelConsumer(val target:Any,val kind:Int):(Any?)->Any?{
    override fun invoke(p1: Any?): Any? {
        when(kind){
        0->{p1?.let{
            val value = it as Boolean
            with(target as KycNavigatorFragment) {
                isLoading = value
                updateUi()
            }
        }
        }
            else-> return (target as KycRepositoryImpl).requests.load(p1 as FeatureValue)
        }
        return Unit
    }
}
