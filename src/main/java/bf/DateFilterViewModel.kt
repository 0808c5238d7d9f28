package bf

/** Makes the view model of the invest history's date screen; the history's view models factory keeps it. */
interface DateFilterViewModel
