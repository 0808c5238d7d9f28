package source

import viewids.ViewIdProvider

/**
 * Where a hint's content comes from: the state that its presenter shows. It gives the hint screen the
 * ids of its views too, so a view model built from it can take it as its [ViewIdProvider].
 */
interface HintSource : ViewIdProvider
