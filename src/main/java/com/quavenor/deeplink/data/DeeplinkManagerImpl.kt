package com.quavenor.deeplink.data

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * The app's handler of deeplinks; [TAG] marks its log lines (its tracking of opened links among
 * them). A link is opened as a view intent of the app itself, so the activity that takes the app's
 * links opens its screen.
 */
class DeeplinkManagerImpl : DeeplinkManager {

    /**
     * The actions that reached the trade room by deep link, in order; the trade fragment that owns
     * this manager runs each ([com.quavenor.fragment.trade.TradeFragmentDeeplinkHandler]).
     */
    val actions: io.reactivex.processors.PublishProcessor<DeeplinkAction> =
        io.reactivex.processors.PublishProcessor.create()

    /** Hands [action] to the trade room that owns this manager. */
    fun post(action: DeeplinkAction) = actions.onNext(action)

    override fun open(fragment: Fragment, uri: Uri) {
        val context = fragment.context ?: return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName))
    }

    /**
     * Hands the action [uri] carries ([DeeplinkParser]) to the trade room that owns this manager;
     * a link that carries none is opened from [fragment] ([open]).
     */
    fun handle(fragment: Fragment, uri: Uri) {
        val action = DeeplinkParser.parse(uri)
        if (action != null) post(action) else open(fragment, uri)
    }

    /** Whether [uri] is a link of the app itself: one with the app's own scheme, which needs no resolving. */
    fun canHandle(uri: Uri): Boolean {
        val scheme = uri.scheme ?: return false
        return scheme != "http" && scheme != "https"
    }

    /**
     * The final address of the web link [location]: the link itself with its redirects followed;
     * a link that can't be fetched stays as it is.
     */
    fun resolve(location: String): io.reactivex.Single<String> = io.reactivex.Single.fromCallable {
        val client = okhttp3.OkHttpClient()
        client.newCall(okhttp3.Request.Builder().url(location).head().build()).execute().use { response ->
            response.request.url.toString()
        }
    }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturnItem(location)

    companion object {
        const val TAG: String = "DeeplinkManagerImpl"
    }
}
