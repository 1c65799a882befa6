/*
 * The screen attaches itself as an untyped view and detaches later; in between it passes the
 * device details, its text and an optional file to sendMessage.
 */
package contactus

import com.selrotro.selrotro.features.main.contactUs.impl.ContactUsPresenterImpl
import java.io.File

/** What the contact-us screen asks of its presenter. */
interface ContactUsPresenter {
    fun attach(view: Any)
    fun detach()
    fun sendMessage(osVersion: String, deviceModel: String, appVersion: String, subject: String, message: String, brand: String, file: File?)
    fun setEmail(email: String?)
    fun setSendMode(mode: ContactUsPresenterImpl.SendMode)
    fun onCountryChecked()
}
