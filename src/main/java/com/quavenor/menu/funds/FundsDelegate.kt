package com.quavenor.menu.funds

/** Shows the funds menu's rows; a tap on one hands the row's payload to [onItemClick]. */
class FundsDelegate(@JvmField val onItemClick: OnItemClick) {

    /** Hears the payload of the funds row tapped. */
    fun interface OnItemClick {
        fun handle(payload: Any?)
    }
}
