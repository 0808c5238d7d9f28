package app.deposit

/** A step of the deposit flow that a screen reports reaching. */
enum class DepositStep {
    /** A verification (KYC) step is due before the deposit. */
    KYC,
}

/** Hears which step of the deposit flow is reached. */
fun interface DepositStepListener {
    fun onStep(step: DepositStep)
}
