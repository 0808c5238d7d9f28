package app.livedata

import androidx.lifecycle.LiveData

/** Live data that holds [value] from the start and never changes. */
class ConstantLiveData<T>(value: T) : LiveData<T>(value)
