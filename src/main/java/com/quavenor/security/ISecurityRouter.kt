package com.quavenor.security

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import security.navigation.SecurityRouter

/** Navigation of the security screens. */
interface ISecurityRouter {
    fun goBack(source: IQFragment)

    fun navigateBackFromPasscode(source: IQFragment)

    fun getNavigatorEntry(type: SecurityItemType): NavigatorEntry

    companion object {
        /** The one router of the app. */
        @JvmStatic
        fun getInstance(): ISecurityRouter = SecurityRouter
    }
}
