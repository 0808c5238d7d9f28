package bf

/** Makes the view model of the invest history's details screen; the history's view models factory keeps it. */
interface DetailsViewModel
