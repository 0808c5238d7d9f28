/*
 * Decides what follows a registration response. A duplicate email, phone or social account logs in
 * with the same login and password. Every other code goes through LoginResultMapper mode 0 as an
 * ordinary login response.
 */
package auth

import adapters.ConsumerAdapter
import callbacks.ActionCallback
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.manager.model.LoginAuthInfo
import com.quavenor.core.manager.model.RegisterAuthInfo
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import mappers.FlatMapFunction

/**
 * 注册返回账号重复时改为登录，否则按登录结果继续处理
 */
class RegisterResponseMapper(
    val provider: NewAuthProvider,
    val registerInfo: RegisterAuthInfo,
    val onSuccess: () -> Unit
) : Function1<Any, Any> {
    override operator fun invoke(p1: Any): Any {
        val response = p1 as LoginResponseV2
        return if (response.code() in listOf(
                AuthCode.DUPLICATE_EMAIL,
                AuthCode.DUPLICATE_PHONE,
                AuthCode.DUPLICATE_SOCIAL_ACCOUNT
            )
        ) {
            // onSuccess runs when the login Single is subscribed, not when the login completes.
            io.reactivex.internal.operators.single.SingleDoOnSubscribe(
                provider.login(LoginAuthInfo(registerInfo.login, registerInfo.password, null)),
                ConsumerAdapter(ActionCallback(onSuccess, 5), 2)
            )
        } else {
            // Wrapping the response in Single.just lets both branches return a Single.
            SingleFlatMap(
                Single.just(response),
                FlatMapFunction(LoginResultMapper(0, registerInfo, provider), 7)
            )
        }
    }

}
