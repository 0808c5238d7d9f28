package livedatavalues

/** A LiveData that holds one value for good, under the name these callbacks import: [livedata.ConstantLiveData]. */
typealias ConstantLiveData<T> = livedata.ConstantLiveData<T>
