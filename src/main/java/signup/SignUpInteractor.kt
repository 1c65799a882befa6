package signup

/**
 * What the sign-up start presenter is handed; it makes no call of its own yet.
 */
interface SignUpInteractor
