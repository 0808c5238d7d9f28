package platform

/** The agreement links, as these callers import them. */
typealias AgreementLinks = agreements.AgreementLinks
