/*
 * Handles two stages of the auth flow, chosen by mode. Mode 0 turns a login response into the next
 * step: result code ordinal 1 chains a verify request into VerifyResponseMapper, and any other
 * code goes to the provider's own login mapping. Any other mode treats the param as a fragment,
 * closes it and opens KYC from its navigator host. The dependencies change meaning with mode:
 * AuthInfo and NewAuthProvider for mode 0, and WelcomeRouter and KycStepType otherwise.
 */
package auth

import app.lambda.FragmentUtils
import authapi.AuthRequests
import callbacks.MapperCallback
import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.manager.model.AuthInfo
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.welcome.WelcomeRouter
import io.reactivex.internal.operators.single.SingleFlatMap
import navigation.BaseNavigatorFragment

/**
 * 登录返回结果
 * 通过mode匹配实际的桥接对象
 */
class LoginResultMapper(val mode:Int, val dependency: Any?, val dependency2: Any?) : Function1<Any, Any> {

    override operator fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                return (p1 as LoginResponseV2).let {
                    val ordinal = it.code().ordinal
                    val provider = dependency2 as NewAuthProvider
                    when (ordinal) {
                        // 序号为1的结果码需要先进行验证
                        1 -> {
                            // Ordinal 1 needs both a verify method and a token, and the !! calls
                            // throw if the response lacks either.
                            val method = it.verifyMethod()!!
                            val authInfo = dependency as AuthInfo
                            // The verify type comes from the auth info for this method. The verify
                            // result is then flat-mapped through VerifyResponseMapper with the
                            // same provider, response and auth info.
                            authInfo.toVerifyType(method).let { type ->
                                SingleFlatMap(
                                    AuthRequests.AuthTermsMapper.verify(
                                        provider.authRequests,
                                        type,
                                        it.token()!!,
                                        it.verifyMethod(),
                                        null,
                                        8
                                    ),
                                    MapperCallback(VerifyResponseMapper(provider, it, authInfo), 8)
                                )
                            }
                        }
                        else -> provider.mapLoginResponse(it)
                    }
                }
            }
        }

        (p1 as IQFragment).let { fragment ->
            val host = FragmentUtils.findHost(
                fragment,
                BaseNavigatorFragment::class.java,
                true
            ) as BaseNavigatorFragment
            // The host is resolved before the fragment is closed, and KYC then opens on that host
            // with the step type from dependency2.
            fragment.close()
            (dependency as WelcomeRouter).kycNavigator.openKyc(
                host,
                KycOpenedSource.OTHER,
                dependency2 as KycStepType
            )
        }
        return Unit
    }
}
