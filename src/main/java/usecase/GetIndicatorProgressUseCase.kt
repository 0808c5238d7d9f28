package usecase

/** Works out the cashback indicator's progress; the indicator's animations reach it through their holder. */
class GetIndicatorProgressUseCase
