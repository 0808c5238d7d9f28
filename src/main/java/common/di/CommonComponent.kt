package common.di

/** The object that a feature's parts share (its actions, its model), handed out on each [get]. */
interface CommonComponent : dagger.internal.Provider<Any?>
