package com.quavenor.core.rx

import java.util.concurrent.TimeUnit

/** How long a timer waits: [delay] in [unit]. */
class TimerParams(val delay: Long, val unit: TimeUnit)
