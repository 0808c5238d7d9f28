package tracking

/** The parameters of an analytics event under the name the registration tracking imports; the same as [params.EventParams]. */
typealias EventParams = params.EventParams
