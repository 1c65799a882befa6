package resetpin

/** What the PIN reset screen asks of its presenter. */
interface ResetPinCodeContract {
    fun attach(handler: Any)
    fun validatePin(pinCode: String?): Boolean
    fun onPinCodeChanged(pinCode: Int)
}
