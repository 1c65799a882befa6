package contactus

/** The contact-us screen, as its presenter drives it. */
interface ContactUsView {
    fun showUsSupport()
    fun showNonUsSupport()
    fun hideProgress()
    fun showNoInternet()
    fun showEmailSent()
    fun finishScreen()
    fun onVersionError()
    fun onShuntSuccess()
    fun onShuntEvent()
}
