package details

import model.Body

/** The body of the position details screen, as the dispatch callbacks name it. */
typealias DetailsData = Body
