package phoneinput

import javax.inject.Provider
import phonecache.PhoneCache

/**
 * Hands out the phone cache: one [PhoneCache] for the whole app, so the phone kept by one phone
 * input screen is there when the next one opens.
 */
class PhoneCacheFactory : Provider<PhoneCache> {
    override fun get(): PhoneCache = CACHE

    private companion object {
        val CACHE = PhoneCache()
    }
}
