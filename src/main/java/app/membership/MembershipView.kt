package app.membership

/**
 * Told when the check of an e-mail confirmation token has finished, whatever its outcome.
 */
interface MembershipView {
    fun onVerificationFinished()
}
