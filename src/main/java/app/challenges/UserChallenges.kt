package app.challenges

/** The challenges of the signed-in user. */
class UserChallenges
