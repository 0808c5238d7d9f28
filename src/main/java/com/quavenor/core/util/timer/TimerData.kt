package com.quavenor.core.util.timer

/** A timer held by a pooled timer entry; two entries are equal when they hold the same timer. */
class TimerData
