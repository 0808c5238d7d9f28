package com.quavenor.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import com.quavenor.core.data.requests.ApiRequests
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The state of the user's profile screen. The app's dispatching callbacks fill it: the profile
 * data, the country name, the avatar, the nickname and access-my-data flags; the screen observes
 * the live data.
 */
class ProfileViewModel : ViewModel() {

    /** A change of the profile that makes the screen reload its data. */
    open class Event

    /** What the profile screen shows as a whole. */
    open class ProfileState

    val analytics: Analytics = object : Analytics {}

    /** The account data with the data shown beside it. */
    val profileData = MutableLiveData<Pair<*, *>>()
    val profileState = MutableLiveData<ProfileState>()
    val countryName = MutableLiveData<String>()

    /** The avatar's address; null when there is none (or it failed to load). */
    val avatarUrl = MutableLiveData<String?>()
    val nicknameLoading = MutableLiveData<Boolean>()
    val accessMyDataVisible = MutableLiveData<Boolean>()

    @Suppress("PropertyName")
    val _showProgress = MutableLiveData<Boolean>()

    /** The last item of the profile list that the user tapped, for the screen to open. */
    val clickedItem = MutableLiveData<ProfileItem>()

    /** The request that the access-my-data item sends ([AccessMyDataRequests.requestCall]). */
    val onCleared = AccessMyDataRequests()

    /** Posted true once the request of the user's data went through. */
    val accessMyDataRequested = MutableLiveData<Boolean>()

    /** Asks the server for a copy of the user's data, which it sends to the user. */
    class AccessMyDataRequests {
        fun requestCall(): Single<Any> =
            ApiRequests.request(Any::class.java, "request-access-my-data")
                .microservice("users")
                .version("1.0")
                .build()
    }

    private val clearables = CompositeDisposable()

    /** Keeps [disposable] until this view model is cleared. */
    fun untilCleared(disposable: Disposable) {
        clearables.add(disposable)
    }

    fun onItemClicked(item: ProfileItem) {
        clickedItem.value = item
    }

    override fun onCleared() {
        clearables.clear()
        super.onCleared()
    }

    companion object {
        const val TAG = "ProfileViewModel"
    }
}
