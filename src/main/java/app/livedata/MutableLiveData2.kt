package app.livedata

/** The app's MutableLiveData for one-off events, as [livedata.MutableLiveData2]. */
typealias MutableLiveData2<T> = livedata.MutableLiveData2<T>
