package com.quavenor.lanterel.di

import androidx.fragment.app.FragmentActivity
import lanterel.LanteRelComponentImpl
import java.util.WeakHashMap

/** The trade room's component: one for each activity that shows the trade room. */
interface LanteRelComponent {

    companion object {
        private val components = WeakHashMap<FragmentActivity, LanteRelComponent>()

        /** The component of [activity]'s trade room, made on first use. */
        @JvmStatic
        fun get(activity: FragmentActivity): LanteRelComponent = synchronized(components) {
            components.getOrPut(activity) { LanteRelComponentImpl() }
        }
    }
}
