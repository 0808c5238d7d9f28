package tokens

import com.google.common.base.Optional
import push.ToastListener

/**
 * Where the device's push messaging token is kept between runs. As a [ToastListener] it keeps a
 * newly received token and builds the [Optional] of the kept one.
 */
interface TokenStorage : ToastListener {
    /** The token kept; absent until one is stored. */
    fun readToken(): Optional<String>

    /** Keeps [token] in place of any earlier one. */
    fun saveToken(token: String)

    override val toaster: ToastListener.Toaster get() = ToastListener.Toaster(::saveToken)

    override fun buildState(): Any? = readToken()
}
