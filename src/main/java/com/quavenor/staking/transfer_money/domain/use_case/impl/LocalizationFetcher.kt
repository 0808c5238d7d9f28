/*
 * Builds a localization download for one of two endpoints, chosen by the Boolean argument, and
 * returns an RxJava Single that runs a success side effect and then maps the response. The true
 * branch requests route translations in the device language for three translation groups, sending
 * the version as an if-modified-since header. The false branch records a preference flag and then
 * fetches the full JSON bundle for that version. The result is typed Any, so callers must cast it.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import app.callbacks4.DelegatingAdapter
import app.callbacks4.IndexedPredicate
import android.net.Uri
import app.callbacks3.LocalizationStateWriter
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.util.Assert
import com.quavenor.portfolio.FunctionWrapper
import app.ui.callbacks2.ErrorAndMapLambda
import app.functions9.SwitchFunction
import io.reactivex.internal.operators.single.SingleMap
import localemappers.LocalizationMapper
import okhttp3.Request
import parsers.ResponseParser
import translations.TranslationGroups
import app.asset.display.VerifyCodeSuccessAction
import app.callbacks8.LambdaAdapter
import java.util.Locale

class LocalizationFetcher(
    val version: String,
) : Function1<Boolean, Any> {

    override fun invoke(b: Boolean): Any =
        if (b) {
            // Both branches put version into the request, so a non-blank value is checked for
            // here.
            Assert.isTrue(
                version.isNotEmpty() && version.isNotBlank(),
                "No version for getting localization",
            )
            val language = Locale.getDefault().language
            // Paths are appended to baseUrl without a separator, so baseUrl must end with a slash.
            val builder = Uri.Builder()
                .encodedPath(CoreServices.config().baseUrl() + "api/lang/route-translations")
                .appendQueryParameter("route", language)
            val groups = TranslationGroups.groups
            // Only the first three groups are sent, and groups must hold at least three entries or
            // the indexing throws.
            for (index in 0 until 3) {
                builder.appendQueryParameter("groups[]", groups[index])
            }
            val request = Request.Builder()
                .url(builder.build().toString())
                .addHeader("if-modified-since", version)
            val response = HttpClient.request(request, SwitchFunction(12))
            SingleMap(
                response.doOnSuccess(VerifyCodeSuccessAction(LocalizationStateWriter(language, 1), 7)),
                DelegatingAdapter(LocalizationMapper(language, 2), 16),
            )
        } else {
            // Written as soon as invoke runs, before the request is issued.
            SharedPrefs("localization_state_prefs").put("used_method", false)
            val url = CoreServices.config().baseUrl() + "api/lang/json/" + version
            val response = HttpClient.request(
                HttpClient.prepare(Request.Builder()).url(url).get(),
                ResponseParser(12),
            )
            SingleMap(
                response.doOnSuccess(FunctionWrapper(ErrorAndMapLambda(5), 3)),
                LambdaAdapter(IndexedPredicate(12), 9),
            )
        }
}
