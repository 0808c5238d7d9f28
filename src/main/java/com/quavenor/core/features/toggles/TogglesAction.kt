package com.quavenor.core.features.toggles

/**
 * The loader of the "Toggles" request: on each run it reads the toggles now held by [repository]'s
 * [TogglesRepository.toggleSource], so a restart after an update gives the new values rather than
 * the ones the request was made with.
 */
class TogglesAction(private val repository: TogglesRepository) : (Any?) -> Any? {
    override fun invoke(values: Any?): Any? = repository.toggleSource.values
}
