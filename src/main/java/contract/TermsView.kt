package contract

import com.selrotro.selrotro.data.model.response.PrivatePolicy

/** The terms screen: it shows the privacy policy and moves on once the answer is sent. */
interface TermsView {
    fun onPrivatePolicyLoaded(privatePolicy: PrivatePolicy)

    fun onTermsAccepted()

    fun showNetworkError()
}
