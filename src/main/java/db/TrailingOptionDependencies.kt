package db

/** What the trailing option screens take from their component. */
interface TrailingOptionDependencies {
    fun viewModelFactory(): TrailingOptionViewModelFactory
}
