package livedata

/** A LiveData that holds its initial value from the start, as [InitialValueLiveData]. */
typealias InitializedLiveData<T> = InitialValueLiveData<T>
