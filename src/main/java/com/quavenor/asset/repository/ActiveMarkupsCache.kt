/*
 * Process-wide keyed cache that holds, per instrument type, an optional map from markup keys to
 * active markups, loaded through a NotificationsMapper.
 */
package com.quavenor.asset.repository

import cache.KeyedValueCache
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.markup.ActiveMarkups
import com.quavenor.core.util.Optional
import app.listeners.NotificationsMapper
import markups.MarkupKey

object ActiveMarkupsCache {

    @JvmField
    val markupsCache = KeyedValueCache<InstrumentType, Optional<Map<MarkupKey, ActiveMarkups>>, Map<MarkupKey, ActiveMarkups>>(NotificationsMapper(11))
}
