/*
 * A no-argument callback whose work is picked by kind. It can read a boolean navigation flag from
 * fragment arguments, execute a view model command, submit a form request, or call the target
 * function with the production API config type. Kinds 0, 2 and 3 return the flag they read. All
 * other kinds fall through to Unit.
 */
package app.kyc.lambdas

import adapters.FunctionWrapper
import app.callbacks4.AssetCallbackConsumer
import app.functions3.LambdaAdapter
import app.functions3.MultiActionFunction
import app.lambda.FragmentUtils
import app.ui.callbacks2.MultiCaseFunction
import com.quavenor.core.data.config.ApiConfig
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.vip.RequestCallFragment
import handlers.FormResponseHandler
import io.reactivex.rxkotlin.subscribeBy
import java.util.HashMap
import ui.composables.ActionViewModel
import viewmodel.BooleanViewModel

class ActionSupplier(val target:Any,val kind:Int):()->Any?{
    override fun invoke(): Any? {
        when(kind) {
            0 -> return FragmentUtils.requireArgs(target as KycNavigatorFragment)
                .getBoolean("ARG_NAV_SHOW_DEPOSIT_AFTER_FINISH")
            1 -> (target as ActionViewModel).command.execute()
            2 -> return (target as RequestCallFragment).requireArguments().getBoolean("extra_pop_up")
            3 -> return FragmentUtils.requireArgs(target as DepositNavigatorFragment)
                .getBoolean("ARG_RETURN_TO_PARENT")
            4->{val m = target as BooleanViewModel
                // Each field adds its entries to this one shared map, which is then sent with the
                // model's request type.
                val params = HashMap<String, Any>()
                for (field in m.fields) {
                    field.fillParams(params)
                }
                val request = m.requestRepository.send(m.requestType, params)
                // A side step runs when the request is subscribed to. The form response handler
                // then expands the single response into a Publisher. The resulting subscription is
                // handed to autoDispose on the model.
                val mapped = io.reactivex.internal.operators.single.SingleDoOnSubscribe(request, FunctionWrapper(LambdaAdapter(m, 11), 8))
                val publisher = mapped.flatMapPublisher(AssetCallbackConsumer(FormResponseHandler(m, 16), 16))
                m.autoDispose(publisher.subscribeBy(onError = MultiCaseFunction(m, 11)::invoke, onNext = MultiActionFunction(m, 13)::invoke))
            }
            else -> {(target as Function1<ApiConfig.Type,*>).invoke(ApiConfig.Type.PROD)}
        }
        return Unit
    }
}
