package com.quavenor.profile.account.delete.requested.di

import app.di.CommonRouter
import components.CoreComponent2
import inject.Provider

/** The account-deletion screens' dependencies as the component wiring hands them out. */
object DeleteRequestedModule {

    /** Gives the core component's [CommonRouter] on each [get]. */
    class RouterProvider(@JvmField val component: CoreComponent2) : Provider<CommonRouter> {
        override fun get(): CommonRouter = component.getCommonRouter()
    }
}
