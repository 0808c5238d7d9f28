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
    val balanceFlow: io.reactivex.Flowable<IQAccount>
    val digitsFlow: io.reactivex.Flowable<*>
    val errorFlow: io.reactivex.Flowable<IQAccount>
    val loginFlow: io.reactivex.Flowable<IQAccount>
    val navigator: app.misc.FunctionalAdapter
    val sessionToken: String?
    val socialFlow: io.reactivex.Flowable<IQAccount>
    val userFlow: io.reactivex.Flowable<IQAccount>
    /**
     * As a PublishProcessor, it delivers only items emitted after a subscriber joins, with no
     * replay.
     */
    val resultProcessor: PublishProcessor<*>
    val requestFlow: io.reactivex.Flowable<Boolean>
    val codeFlow: io.reactivex.Flowable<*>
    val timerFlow: io.reactivex.Flowable<IQAccount>

    fun clearSession()
    fun logout(): io.reactivex.Completable
    fun reset()
}
