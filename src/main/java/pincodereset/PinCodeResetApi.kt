package pincodereset

/** The PIN reset's interactor, as PinCodeResetInteractor implements it; the presenter calls none of its members. */
interface PinCodeResetApi
