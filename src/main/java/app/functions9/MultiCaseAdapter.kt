/*
 * One adapter object fills several callback roles. It holds an untyped target and, for apply only,
 * a case index. apply uses the index to pick which function type to cast the target to and which
 * result type to expect. Every other method ignores the index and casts the target to one fixed
 * type. A wrong pairing of target and index only fails at runtime with a ClassCastException.
 * onSuccess builds a new adapter around the same FirebaseMessaging, so later results flow back
 * through the same method.
 */
package app.functions9

import android.view.KeyEvent
import calc.PositionMath
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.w_2
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationFragment
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.quavenor.widget.numpad.NumPad
import confirmation.SelectorFunction
import counters.CountFunction
import factories.SourceFactory
import functions.Condition
import functions.Mapper
import functions.PairConsumer
import handlers.PairHandler
import http.ApiHttpClient
import io.UriUtils
import loaders.ResultLoader
import oauth.AuthApiClient
import outcome.Result
import requests.ResultRequest
import sources.SourceFunction
import streams.EventSource
import tokens.AccessToken
import java.util.Collections

class MultiCaseAdapter(
    val target: Any,
    val caseIndex: Int,
) :
    Mapper<Any, Any>,
    AuthApiClient.TokenRequest,
    OnSuccessListener<Any?>,
    Condition<Any>,
    PairConsumer<Any?, Any?>,
    NumPad.KeyListener {
    /**
     * Indices 0, 7, 12 and the else branch all call a SelectorFunction and differ only in the
     * result cast; indices 3, 4, 6, 8, 9, 11 and anything above 13 fall into the else branch and
     * must return a List.
     */
    override fun apply(value: Any): Any = when (caseIndex) {
        0 -> (target as SelectorFunction).invoke(value) as PositionMath
        1 -> (target as CountFunction).invoke(value) as Int
        2 -> (target as ResultRequest).invoke(value) as Result<*>
        5 -> (target as SourceFunction).invoke(value) as EventSource
        7 -> (target as SelectorFunction).invoke(value) as Int
        10 -> (target as SourceFactory).invoke(value) as EventSource
        12 -> (target as SelectorFunction).invoke(value) as HorMarginTpslViewModel.AssetData
        13 -> (target as ResultLoader).invoke(value) as Result<*>
        else -> (target as SelectorFunction).invoke(value) as List<*>
    }

    /**
     * The result must be a non-null Boolean, or the cast throws.
     */
    override fun test(value: Any): Boolean = (target as SelectorFunction).invoke(value) as Boolean

    override fun accept(first: Any?, second: Any?) {
        (target as PairHandler).invoke(first, second)
    }

    // Clears the cached token, then posts the refresh token to the revoke endpoint
    override fun revokeToken(token: AccessToken) = (target as AuthApiClient).let { client ->
        val tokenCache = client.tokenCache
        // The cached token is wiped before the network call, so the local copy is gone even if the
        // revoke request fails; apply() writes the cleared prefs asynchronously.
        tokenCache.context.getSharedPreferences(tokenCache.prefsName, 0).edit().clear().apply()
        val httpClient = client.httpClient
        val uri = UriUtils.buildUri(httpClient.baseUri, "oauth2/v2.1", "revoke")
        val params = UriUtils.buildParams("refresh_token", token.refreshToken, "client_id", client.clientId)
        // The call sends no extra headers, and the body carries the refresh token and client id as
        // form parameters.
        httpClient.connection.post(
            uri,
            Collections.emptyMap<String, String>(),
            params,
            ApiHttpClient.EMPTY_RESULT_PARSER
        )
    }

    override fun onKeyPressed(key: Int) {
        val fragment = target as BinaryConfirmationFragment
        // The coefficient field is checked first; when neither field has focus, the key is
        // dropped.
        if (fragment.coefficientBinding.input.isFocused) {
            val input = fragment.coefficientBinding.input
            // A DOWN followed by an UP is sent so the field handles it as one complete key press.
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        } else if (fragment.binding.amountInput.amountField.isFocused) {
            fragment.binding.amountInput.pressKey(key)
        }
    }

    // Logs the received cloud message and listens for the proxied notification data
    override fun onSuccess(result: Any?) {
        // A null result does nothing.
        val message = result as CloudMessage?
        val messaging = target as FirebaseMessaging
        if (message != null) {
            w_2.b(message.intent)
            val proxiedNotificationData = messaging.d.c.proxiedNotificationData
            // The new adapter's index is never read by onSuccess, so the next proxied result is
            // handled by this same method.
            proxiedNotificationData.addOnSuccessListener(messaging.g, MultiCaseAdapter(messaging, 4))
        }
    }
}
