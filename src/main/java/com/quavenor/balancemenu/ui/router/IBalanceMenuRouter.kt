package com.quavenor.balancemenu.ui.router

import navigation.FragmentNavigator

/** Opens the screens the balance menu leads to; the app's one is [getInstance]. */
interface IBalanceMenuRouter {
    companion object {
        /** The app's router: the fragment navigator. */
        @JvmStatic
        fun getInstance(): IBalanceMenuRouter = FragmentNavigator
    }
}
