package app.results

import com.quavenor.core.data.repository.binary.BinaryOptionsRepositoryImpl

/**
 * A batch of setting changes ([changes]) together with the [repository] of the binary options
 * settings they are to be applied to.
 */
class RepositoryResult(val changes: Any, val repository: BinaryOptionsRepositoryImpl)
