/*
 * Holds one shared RxDispatchCallbackThree, created once with 4.
 */
package com.quavenor.core.rx

import Ci.RxDispatchCallbackThree

object RxSchedulerHolder {
    val scheduler = RxDispatchCallbackThree(4)
}
