package terms

/** Maps the terms shown at sign-in; one per app component. */
class AuthTermsMapper
