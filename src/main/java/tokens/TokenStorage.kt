package tokens

import com.google.common.base.Optional

/** Where the device's push messaging token is kept between runs. */
interface TokenStorage {
    /** The token kept; absent until one is stored. */
    fun readToken(): Optional<String>
}
