package accountdeletiondi

import dagger.internal.Provider
import navigation.FragmentNavigator

/** The account-deletion screens' component: the providers its routers are built from. */
interface AccountDeletionComponent {

    /** Yields the app's navigator ([router.AppConfig]) that a [account.deletion.DeletionRouter] opens screens with. */
    class AppConfigProvider : Provider<Any> {
        override fun get(): Any = FragmentNavigator
    }
}
