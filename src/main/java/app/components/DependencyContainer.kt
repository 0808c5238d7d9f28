package app.components

import javax.inject.Provider

/** Hands out the instances that an [InstanceFactory] builds its instance from. */
interface DependencyContainer {

    /** The one instance of [type]. */
    fun <T> get(type: Class<T>): T

    /** Every instance of [type]; empty when there is none. */
    fun getAll(type: QualifiedType): Set<Any>

    /** A provider of [type], for an instance that is asked for later. */
    fun <T> getProvider(type: Class<T>): Provider<T>

    /** The one instance of [type] under its qualifier. */
    fun getQualified(type: QualifiedType): Any
}
