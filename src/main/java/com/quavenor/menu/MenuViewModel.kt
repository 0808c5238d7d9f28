package com.quavenor.menu

import android.util.Log
import androidx.lifecycle.MutableLiveData
import auth.AuthSession
import app.positions.stream.StreamProvider
import com.quavenor.core.microservices.avatar.Avatar
import com.quavenor.core.rx.RxSchedulers
import ext.tagOf
import menulist.MenuItem
import menulist.MenuUseCase
import viewmodel.BaseViewModel

class MenuViewModel(
    private val authManager: AuthSession,
    avatarHelper: StreamProvider,
    menuUseCase: MenuUseCase
) : BaseViewModel() {

    internal val itemsData = MutableLiveData<List<MenuItem>>()
    /**
     * Exposes the same LiveData instance as itemsData.
     */
    val items: MutableLiveData<List<MenuItem>> = itemsData
    internal val headerData = MutableLiveData<MenuUserInfo>()
    val header: MutableLiveData<MenuUserInfo> = headerData

    init {
        addDisposable(
            menuUseCase.getMenuItems()
                .subscribe({ itemsData.postValue(it) }, { Log.e(TAG, it.message, it) })
        )

        // Starts from an empty avatar so the header is filled before the first one arrives
        addDisposable(
            (avatarHelper.stream() as io.reactivex.Flowable<Avatar>)
                .startWith(Avatar())
                .switchMap { avatar -> authManager.observeUserInfo(avatar) }
                .subscribeOn(RxSchedulers.backgroundScheduler)
                .subscribe({ headerData.postValue(it) }, { Log.e(TAG, it.message, it) })
        )
    }

    /** Where the header learns whether the user is in practice mode: [PracticeProfile]. */
    val profileRepository: PracticeProfile
        get() = PracticeProfile

    /** Whether the selected balance is the practice one, on each change of balance. */
    object PracticeProfile {
        fun observeProfile(): io.reactivex.Flowable<Boolean> =
            com.quavenor.core.data.mediators.BalanceMediatorImpl.instance.observeBalance()
                .map { it.isPractice() }
                .distinctUntilChanged()
    }

    companion object {
        val TAG: String = tagOf(MenuViewModel::class)
    }

    class MenuUserInfo(val name: String, val subtitle: String?, val badge: String?)
}
