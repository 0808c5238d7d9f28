package targets

/** The containers that screens are opened in, under the name the mappers import: [navhosts.NavHosts]. */
typealias DetailsTarget = navhosts.NavHosts
