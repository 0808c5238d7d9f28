/*
 * Handles the end of a verify step, with the constructor choosing the mode and what dependency
 * holds. The provider constructor sets mode 0, which turns a VerifyResponse into either an
 * authorize request or an ErrorState. The navigator constructor sets mode 1, which takes a
 * fragment, may close it and shows the tournaments left panel.
 */
package auth

import adapters.FunctionAdapter
import app.lambda.FragmentUtils
import app.tournaments.navigation.TournamentsNavigatorImpl
import authflow.AuthFlowFunction
import authresult.ErrorState
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.ui.fragment.IQFragment
import io.reactivex.Single
import tokenstore.AccessTokenStore

/**
 * 验证返回参数处理
 * 通过mode匹配实际的桥接对象
 */
class VerifyResultHandler : Function1<Any, Any> {

    /**
     * Fixed by the constructor used, and it decides how invoke casts param and dependency.
     */
    val mode: Int
    val dependency: Any
    val shouldLogIn: Boolean

    constructor(provider: NewAuthProvider, shouldLogIn: Boolean) {
        mode = 0
        dependency = provider
        this.shouldLogIn = shouldLogIn
    }

    constructor(shouldLogIn: Boolean, navigator: TournamentsNavigatorImpl) {
        mode = 1
        this.shouldLogIn = shouldLogIn
        dependency = navigator
    }

    override fun invoke(param: Any): Any {
        when(mode){
            0 -> {
                return (param as VerifyResponse).let {
                    if (it.code() == AuthCode.SUCCESS) {
                        // On success the stored token, login and verify method are cleared, and
                        // authorize then uses the token from this response.
                        AccessTokenStore.token = null
                        AccessTokenStore.login = null
                        AccessTokenStore.verifyMethod = null
                        io.reactivex.internal.operators.single.SingleMap(
                            (dependency as NewAuthProvider).authRequests.authorize(it.token()!!, shouldLogIn),
                            FunctionAdapter(AuthFlowFunction(dependency, 10), 9)
                        )
                    } else {
                        // The last flag is true only for the BAD_TOKEN and TOKEN_EXPIRED codes.
                        Single.just(ErrorState(it.message(), it.ttl(), it.code() in listOf(AuthCode.BAD_TOKEN, AuthCode.TOKEN_EXPIRED)))
                    }
                }
            }
            else -> {
                (param as IQFragment).let {fragment ->
                    FragmentUtils.activityOf(fragment).let { currentActivity ->
                        if (shouldLogIn){
                            // The activity is obtained before closing, so the left panel is shown
                            // on it even when the fragment gets closed.
                            fragment.close()
                        }
                        (dependency as TournamentsNavigatorImpl).leftPanelRouter.show(currentActivity)
                    }
                }
                return Unit
            }
        }
    }
}
