package ui.handlers

import analytics.Analytics

/**
 * Хранит ссылку на аналитику
 */
class AnalyticsHolder(
        @JvmField val analytics: Analytics
)
