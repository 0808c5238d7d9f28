package com.quavenor.swap

import swapinfo.SwapModuleImpl

/** The swap (overnight fee) module of the app. */
interface ISwapModule {
    companion object {
        /** The app's one swap module. */
        @JvmStatic
        fun getInstance(): ISwapModule = SwapModuleImpl
    }
}
