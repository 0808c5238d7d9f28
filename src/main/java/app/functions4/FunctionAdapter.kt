/*
 * Wraps a function object so it can serve as a reactive mapper, a condition or an instance
 * factory, with functionId choosing the cast applied to the target and to its result. apply and
 * test both pass the value straight to the target and cast what comes back, so a target of the
 * wrong type or an unexpected result type fails with a ClassCastException. create ignores
 * functionId and reads target as the qualifier naming which executor to fetch.
 */
package app.functions4

import android.content.Context
import app.balance.BalanceFunction
import app.callbacks3.CallbackFunction
import app.cashback.CashbackData
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.components.QualifiedType
import app.core.AppInstance
import app.functions5.MappingFunction
import app.functions5.ResultFunction
import app.heartbeat.HeartbeatListener
import app.platform.UserAgentSource
import app.providers.ResultProvider
import app.reactive.functions.Condition
import app.reactive.functions.Mapper
import app.result.Result
import app.videos.VideoUpdateFunction
import com.google.firebase.heartbeatinfo.a_2
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup
import com.quavenor.portfolio.provider.closed.ClosedPositionsFilter
import com.quavenor.vellarex.VideosHelper
import java.util.concurrent.Executor

/**
 * Adapts [target] to a mapper, condition or instance factory; [functionId] selects the expected target and result types.
 */
class FunctionAdapter(@JvmField val target: Any?, @JvmField val functionId: Int) :
    Mapper<Any, Any?>, Condition<Any>, InstanceFactory {

    override fun apply(value: Any): Any? {
        // Ids without their own branch, such as 2, 3 and 16, fall to the last branch and expect a
        // Boolean result; each branch here allows a null result.
        return when (functionId) {
            0 -> (target as MarkupFunction).invoke(value) as SpreadMarkup?
            1 -> (target as MappingFunction).invoke(value) as Pair<*, *>?
            4 -> (target as ResultProvider).invoke(value) as Result?
            5 -> (target as MappingFunction).invoke(value) as List<*>?
            6 -> (target as ResultFunction).invoke(value) as Result?
            7 -> (target as CallbackFunction).invoke(value) as CashbackData?
            8 -> (target as CallbackFunction).invoke(value) as Long?
            9 -> (target as ResultProvider).invoke(value) as Result?
            10 -> (target as VideoUpdateFunction).invoke(value) as VideosHelper.Update?
            11 -> (target as MappingFunction).invoke(value) as Pair<*, *>?
            12 -> (target as MappingFunction).invoke(value) as Result?
            13 -> (target as CallbackFunction).invoke(value) as Boolean?
            14 -> (target as CallbackFunction).invoke(value) as Map<*, *>?
            15 -> (target as CallbackFunction).invoke(value) as List<*>?
            19 -> (target as CallbackFunction).invoke(value) as Result?
            20 -> (target as BalanceFunction).invoke(value) as BalanceData?
            21 -> (target as CallbackFunction).invoke(value) as String?
            else -> (target as CallbackFunction).invoke(value) as Boolean?
        }
    }

    override fun create(container: DependencyContainer): Any {
        // Gathers the context, app storage key, all heartbeat listeners, a user-agent provider and
        // the qualified executor from the container; target must be a QualifiedType whatever
        // functionId is.
        return a_2(
            container.get(Context::class.java),
            container.get(AppInstance::class.java).storageKey(),
            container.getAll(QualifiedType.of(HeartbeatListener::class.java)),
            container.getProvider(UserAgentSource::class.java),
            container.getQualified(target as QualifiedType) as Executor
        )
    }

    override fun test(value: Any): Boolean {
        // Results are cast to non-null Boolean, so a null from the target throws instead of
        // counting as false.
        return when (functionId) {
            2 -> (target as CallbackFunction).invoke(value) as Boolean
            3 -> (target as MappingFunction).invoke(value) as Boolean
            16 -> (target as ClosedPositionsFilter).invoke(value) as Boolean
            else -> (target as CallbackFunction).invoke(value) as Boolean
        }
    }
}
