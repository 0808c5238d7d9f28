package com.quavenor.zenmerio.constructor

import inputs.HostOption

/**
 * An input of an indicator whose value is one of several [hosts] (for example the line another
 * indicator draws); [selectedIndex] is the chosen one, -1 for none.
 */
data class InputHost(
    val id: String,
    val position: Int,
    val input: Any?,
    val name: String,
    val isEditable: Boolean,
    val hosts: List<*>,
    val selectedIndex: Int,
) {
    /** The picker's title: the input's name. */
    fun getTitle(): String = name

    /** The hosts the picker offers. */
    val options: Array<HostOption>
        get() = hosts.filterIsInstance<HostOption>().toTypedArray()

    /** This input with [option] as the chosen host. */
    fun select(option: HostOption): InputHost = copy(selectedIndex = findSelected(hosts, option.id))

    companion object {
        /** The index of the option with [id] among [options], -1 when there is none. */
        @JvmStatic
        fun findSelected(options: List<*>, id: Any?): Int = options.indexOfFirst { idOf(it) == id }

        private fun idOf(option: Any?): Any? = (option as? InputHost)?.id ?: (option as? HostOption)?.id ?: option
    }
}
