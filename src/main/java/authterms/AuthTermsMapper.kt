package authterms

/** The auth requests' terms mapper, under the name the e-mail confirmation gives it. */
typealias AuthTermsMapper = terms.AuthTermsMapper
