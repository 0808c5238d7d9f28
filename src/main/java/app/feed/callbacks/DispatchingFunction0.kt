/*
 * Another caseIndex-dispatched Function0 bundling eight small suppliers and actions, each casting
 * target to one concrete type. They read a URL argument, resolve an underlying result, and close a
 * min-profit dialog. They also serialize a command to a JSON string, build the Islamic
 * repository's state stream, and read a parcelable dialog source. The last two fetch a view model
 * from the activity and report a host change. Some cases return a value and others Unit, so each
 * caller must know what its index yields.
 */
package app.feed.callbacks

import app.lambda.FragmentUtils
import app.lambda.JsonConverter
import auth.SocketConnectionState
import com.quavenor.core.connect.bus.Command
import com.quavenor.core.microservices.trading.response.UnderlyingResult
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.feed.FeedWebFragment
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationFragment
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.islamic.data.IslamicRepositoryImpl
import com.quavenor.option_pending_orders.settings.ui.min_profit.EllaTorMinProfitViewModel
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneyDialog
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.cards.verify.ScreenActionFunction
import app.functions3.DispatchFunctionPredicate
import viewmodel.EqualityComparator
import hosts.HostSettingsModel
import io.reactivex.internal.functions.Functions
import kotlin.collections.emptyMap
import parcels.ParcelReader

class DispatchingFunction0(val target: Any?, val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val fragment = (target as FeedWebFragment)
                // A missing ARG_URL throws IllegalArgumentException instead of returning null.
                FragmentUtils.requireArgs(fragment).getString("ARG_URL") ?: throw IllegalArgumentException("Required value was null.")
            }
            1 -> UnderlyingResult.resolve(target as UnderlyingResult)
            2 -> {
                val viewModel = target as EllaTorMinProfitViewModel
                // The dialog's visibility target is set to hidden before the router closes the
                // screen.
                viewModel.dialogState.visibilityTransition().targetState = false
                viewModel.router.close()
                Unit
            }
            3 -> {
                val command = target as Command
                // The resulting object always carries request_id, local_time, name and msg.
                val messageBuilder = AnalyticsParams.createObject().also {
                    it.addProperty("request_id", command.requestId)
                    AnalyticsParams.addValue(it, "local_time", command.environment.clock.currentTime())
                    val requireInstance = command.params
                    val directMsg = command.jsonBody
                    val requestName = command.requestName
                    // A named request puts its body straight into msg. Otherwise name is
                    // sendMessage and msg wraps a nested object with name, version and body.
                    if (requestName != null) {
                        it.addProperty("name", requestName)
                        // jsonBody is preferred over params. When both are null, an empty map is
                        // converted instead.
                        val fullJson = directMsg ?: JsonConverter.toJsonElement(requireInstance ?: emptyMap())
                        AnalyticsParams.addElement(it, "msg", fullJson)
                    } else {
                        it.addProperty("name", "sendMessage")

                        val bodyJson = AnalyticsParams.createObject()
                        var messageName = command.messageName
                        if (messageName != null) {
                            val namespace = command.namespace
                            if (namespace != null) {
                                // A namespace prefixes the name with a dot, so namespace a and
                                // message b give a.b. With no messageName, no name property is
                                // written and namespace is ignored.
                                messageName = "$namespace.$messageName"
                            }
                            bodyJson.addProperty("name", messageName)
                        }
                        // Version is written whether or not a message name exists.
                        bodyJson.addProperty("version", command.version)
                        val bodyMsg = directMsg ?: JsonConverter.toJsonElement(requireInstance ?: emptyMap())
                        AnalyticsParams.addElement(bodyJson, "body", bodyMsg)

                        AnalyticsParams.addElement(it, "msg", bodyJson)
                    }
                }
                messageBuilder.toString()
            }
            4 -> {
                val repository = target as IslamicRepositoryImpl
                val action = ScreenActionFunction(repository, 3)
                val source = repository.dataSource.observe()
                val predicate = DispatchFunctionPredicate(EqualityComparator(2), 11)
                // Consecutive items that the predicate judges equal are dropped, comparing the
                // items themselves as keys.
                val state = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(source, Functions.identity(), predicate)
                SocketConnectionState.Factory.create(repository.stateStore, IslamicRepositoryImpl.TAG, action, state, null, 56)
            }
            5 -> {
                val args: Bundle = FragmentUtils.requireArgs(target as TournamentsNoMoneyDialog)
                // On SDK 33 and later, where the class-typed getParcelable overload exists, the
                // source is read through ParcelReader. Older versions use the untyped lookup by
                // KEY_SOURCE. A null result throws.
                val source: Parcelable? = if (Build.VERSION.SDK_INT >= 33) ParcelReader.readSource(args) as Parcelable? else args.getParcelable("KEY_SOURCE")
                (source ?: throw IllegalArgumentException("Required value 'KEY_SOURCE' was null")) as TournamentsNoMoneySource
            }
            6 -> {
                val activity = FragmentUtils.requireActivity(target as BinaryConfirmationFragment)
                BinaryConfirmationViewModel.get(activity)
            }
            else -> {
                val service = target as HostSettingsModel
                // For a host value x, the status message becomes "Host changed = x".
                val stateHost = service.host.value as String
                service.statusMessage.value = "Host changed = " + stateHost
                Unit
            }
        }
    }
}
