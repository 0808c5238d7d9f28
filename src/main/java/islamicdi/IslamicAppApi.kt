package islamicdi

import com.quavenor.islamic.data.IslamicRepositoryImpl

/** What the islamic account's app-wide component gives the app: the account's repository. */
interface IslamicAppApi {
    fun islamicRepository(): IslamicRepositoryImpl
}
