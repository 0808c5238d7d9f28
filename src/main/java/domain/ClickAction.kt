package domain

import dagger.internal.Provider

/** Gives the [DomainController] that the domain suggestions act through. */
interface ClickAction : Provider<DomainController>
