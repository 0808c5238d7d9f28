package auth

import com.quavenor.core.IQAccount
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.processors.PublishProcessor
import navigation.Navigator

/**
 * Most streams drop consecutive duplicate values, so subscribers only see changes.
 */
interface AuthSession : AuthApi {
    val activeAccount: IQAccount
    val account: io.reactivex.Flowable<IQAccount>
    val balanceFlow: FlowableDistinctUntilChanged<*, *>
    val digitsFlow: FlowableDistinctUntilChanged<*, *>
    val errorFlow: FlowableDistinctUntilChanged<*, *>
    val loginFlow: FlowableDistinctUntilChanged<*, *>
    val navigator: Navigator
    val sessionToken: String?
    val socialFlow: FlowableDistinctUntilChanged<*, *>
    val userFlow: FlowableDistinctUntilChanged<*, *>
    /**
     * As a PublishProcessor, it delivers only items emitted after a subscriber joins, with no
     * replay.
     */
    val resultProcessor: PublishProcessor<*>
    val requestFlow: FlowableDistinctUntilChanged<*, *>
    val codeFlow: FlowableDistinctUntilChanged<*, *>
    val timerFlow: FlowableDistinctUntilChanged<*, *>

    fun clearSession()
    fun logout(): SingleFlatMapCompletable<*>
    fun reset()
}
