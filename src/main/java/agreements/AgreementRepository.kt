package agreements

/** The user's agreements; the app component hands it out as agreementRepository(). */
class AgreementRepository
