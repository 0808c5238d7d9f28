package domaindata

/** Where the domain suggestions are read from. */
interface DomainRepository
