package authrequests

/** The auth requests' terms mapper, under the name the auth provider gives it. */
typealias AuthTermsMapper = terms.AuthTermsMapper
