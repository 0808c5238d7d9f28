/*
 * Maps Rx values by kind. Kind 0 turns a throwable into a GenericError, and kind 1 wraps the value
 * in an Optional. Any other kind takes an instrument type paired with a commissions list. A
 * separate predicate matches AuthenticatedThrowable inputs whatever its kind.
 */
package auth

import app.lambda.ProtocolErrorParser
import com.google.common.base.Predicate
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.util.Optional
import com.quavenor.hor.IQApp
import com.quavenor.hor.helpers.AssetSettingHelper
import com.quavenor.service.websocket.AuthenticatedThrowable
import errors.GenericError
import io.reactivex.Completable
import io.reactivex.functions.Function
import logging.Logger2

class MixedFunction(val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                val it = value as Throwable
                // The parse result may be null, so code and description become null while the
                // throwable's own message is kept.
                val proceed = ProtocolErrorParser.parse(it)
                GenericError(
                        proceed?.code,
                        proceed?.details?.description,
                        it.message
                )
            }

            1 -> {
                Optional.of(value)
            }

            else -> {
                val it = value as Pair<InstrumentType, List<*>>
                // Only a non-empty list is posted on the app bus; an empty one is only logged as a
                // warning.
                if (it.second.size > 0) {
                    IQApp.bus().post(AssetSettingHelper.CommissionsChanged(it.first, it.second))
                } else {
                    Logger2.warn("jh.m", "no commissions after filtering by existed asset id for instrumentType: ${it.first}", null)
                }
                // Both branches return an already completed Completable.
                Completable.complete()
            }
        }
    }
}

/**
 * Matches throwables that are [AuthenticatedThrowable].
 */
class IsAuthenticatedThrowable(val kind: Int) : Predicate<Any?> {
    override fun apply(input: Any?): Boolean {
        return input is AuthenticatedThrowable
    }
}
