package islamicdi

import com.braintreepayments.api.K1_2

/** Gives, on each get(), the islamic account's payment client, as [client] was built. */
class BraintreeClientProvider(@JvmField val client: K1_2) : dagger.internal.Provider<K1_2> {
    override fun get(): K1_2 = client
}
