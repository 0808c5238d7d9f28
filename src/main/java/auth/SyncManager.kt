package auth

import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import io.reactivex.Completable

/** Which account is the active one ([CoreApp.account]); signing out goes back to the default. */
object SyncManager {

    /** The account active now; [IQAccount.EMPTY] while no one is signed in. */
    fun getActiveAccount(): IQAccount = CoreApp.account()

    /**
     * On subscription, makes the default account ([IQAccount.EMPTY], no one signed in) active in
     * place of [account], if [account] is still the active one.
     */
    fun chooseDefaultAccount(account: IQAccount): Completable = Completable.fromAction {
        if (CoreApp.account() == account) CoreApp.setAccount(IQAccount.EMPTY)
    }
}
