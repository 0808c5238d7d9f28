package common

import livedata.LiveDataHolder

/** Provides a screen's navigation holder ([LiveDataHolder]) on each [get]. */
interface LiveDataHolderProvider : javax.inject.Provider<LiveDataHolder<*>>
