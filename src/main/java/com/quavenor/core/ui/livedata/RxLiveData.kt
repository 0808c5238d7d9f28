package com.quavenor.core.ui.livedata

/** A LiveData of one Rx result, under the name the keyboards use: [SingleSourceLiveData]. */
typealias RxLiveData<T> = SingleSourceLiveData<T>
