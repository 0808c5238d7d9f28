package benefits

/**
 * The leaderboard's benefits: their texts come from [textProvider], and [validator] says whether
 * they apply to the filter the user chose.
 */
class BenefitsUseCase(
    val textProvider: BenefitsTextProvider,
    val validator: BenefitsValidator,
)
