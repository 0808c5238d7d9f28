package app.portfolio

/**
 * A value that the dispatch callbacks pass on under this type; none of its members is read. It is
 * a state of the portfolio details screen: the details view model holds it as its state.
 */
abstract class ResultModel2 : model.DetailsState()
