/*
 * Wraps an Analytics instance in its own type.
 */
package app.withdraw.cashbox

import app.analytics.Analytics

class WithdrawAnalyticsHolder(val analytics: Analytics)
