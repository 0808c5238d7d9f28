package com.quavenor.generalsettings

/** A row of the general settings list under the name the click callbacks use: the same as [SettingItemHolder]. */
typealias SettingViewHolder = SettingItemHolder
