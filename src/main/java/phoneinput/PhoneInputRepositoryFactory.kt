package phoneinput

import javax.inject.Provider

/** Hands out the phone input screen's [PhoneInputRepository] from its [source]. */
class PhoneInputRepositoryFactory(private val source: Provider<PhoneInputRepository>) : Provider<PhoneInputRepository> {
    override fun get(): PhoneInputRepository = source.get()
}
