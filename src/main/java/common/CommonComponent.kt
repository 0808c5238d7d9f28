package common

/** A provider of the app's common component: the object that a feature's models share, on each [get]. */
interface CommonComponent : dagger.internal.Provider<Any?>, common.di.CommonComponent
