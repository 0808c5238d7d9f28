package com.quavenor.asset.repository

/** A repository step that the dispatching mappers call through invoke. */
interface RepositoryFunction : (Any?) -> Any?
