package domain

/** Acts on the domain the user picks among the suggestions. */
interface DomainController
