package domain

/** The app component's factory of the domain layer; a new one is made on each request. */
class DomainFactory
