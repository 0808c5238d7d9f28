/*
 * Wraps one ChartData value under the name timeServer, set only at construction.
 */
package com.quavenor.core.util

import auth.ChartData

class TimeServerHolder(val timeServer: ChartData)
