package domaindata

/** The settings of the domain suggestions. */
interface DomainSettings
