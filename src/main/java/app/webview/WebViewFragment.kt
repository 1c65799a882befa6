/*
 * Shows a web page inside a fragment that works with an MVP presenter. newInstance stores the page
 * address and initial zoom as arguments, and onCreateView reads them back. Once the view exists,
 * the fragment attaches itself to the presenter and calls onViewReady. onDestroyView detaches it
 * again. setupWebView configures the WebView and loads the page, and it reports connection
 * failures to the presenter. Both error dialogs pop this fragment off the back stack when the user
 * confirms them.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.DebugLogger
import app.geofence.ui.InfoMessage
import app.ui.binding.WebViewFrameBinding
import app.webview.contract.WebViewMvpPresenter
import app.webview.contract.WebViewMvpView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.isNetworkAvailable
import com.selrotro.selrotro.extensions.sendPageAnalyticsEvent
import com.selrotro.selrotro.extensions.showInfoDialog
import com.selrotro.selrotro.features.base.BaseFragment
import javax.inject.Inject

class WebViewFragment : BaseFragment(), WebViewMvpView {

  @Inject
  lateinit var presenter: WebViewMvpPresenter

  lateinit var binding: WebViewFrameBinding
  private var url: String? = null
  /**
   * This is a percentage passed to setInitialScale. It stays 100 only until onCreateView replaces
   * it with the argument.
   */
  private var zoomLevel: Int = 100

  companion object {

    fun newInstance(url: String, zoomLevel: Int): WebViewFragment {
      val bundle = Bundle()
      bundle.putString("url", url)
      bundle.putInt("ZOOM", zoomLevel)

      val fragment = WebViewFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = WebViewFrameBinding.inflate(inflater)

    url = arguments?.getString("url")
    // The !! throws if the fragment was created without arguments, so it must be built through
    // newInstance. If the bundle has no ZOOM key, the value is 0.
    zoomLevel = arguments?.getInt("ZOOM")!!

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view is attached before onViewReady so that the presenter has a view to call back into.
    presenter.attachView(this)
    presenter.onViewReady()
  }

  /**
   * Returns false when the fragment is not attached to an activity.
   */
  override fun isNetworkConnected(): Boolean = activity?.isNetworkAvailable() == true

  override fun setupWebView() {
    with(binding.webView) {
      // Javascript must be enabled
      with(settings) {
        javaScriptEnabled = true
        setSupportZoom(true)

        // Enable javascript local storage.
        domStorageEnabled = true

        // This is for mobile view behavior.
        useWideViewPort = true
        loadWithOverviewMode = true
        javaScriptCanOpenWindowsAutomatically = true
        allowContentAccess = true
        builtInZoomControls = true
      }

      // The scale is a percentage. For example, a zoom of 150 first draws the page at one and a
      // half times its size.
      setInitialScale(zoomLevel)

      // Redirecting webpage behavior to webview
      webViewClient = object : WebViewClient() {
        // This is the older callback without a request. Only the two listed connection error
        // descriptions reach the presenter. Any other error is ignored.
        @Suppress("OverridingDeprecatedMember")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) = when (description) {
          "net::ERR_INTERNET_DISCONNECTED", "net::ERR_NAME_NOT_RESOLVED" -> presenter.onConnectionError()
          else -> { }
        }

        // Returning true stops the WebView from loading the requested URL itself. For example, a
        // link ending in ".pdf" is wrapped in the viewer address and loaded instead. Any other URL
        // returns false and loads normally. A null request becomes the text "null", so it never
        // matches.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
          // PDF files are opened through an online viewer
          if (request?.url.toString().endsWith(".pdf")) {
            view!!.loadUrl("https://docs.google.com/viewer?url=${request?.url}")
            return true
          } else {
            super.shouldOverrideUrlLoading(view, request)
          }
          return false
        }

        // This is the request-based overload. It matches the error description against the same
        // two strings.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) =
            when (error?.description) {
              "net::ERR_INTERNET_DISCONNECTED", "net::ERR_NAME_NOT_RESOLVED" -> presenter.onConnectionError()
              else -> { }
            }
      }

      // The page is loaded once Safe Browsing has been started
      val applicationContext = activity?.applicationContext
      // When Safe Browsing is supported, loading waits for its start callback. Otherwise, or when
      // there is no activity, the page loads at once.
      if (applicationContext != null && androidx.webkit.WebViewFeature.isFeatureSupported("START_SAFE_BROWSING")) {
        androidx.webkit.WebViewCompat.startSafeBrowsing(applicationContext, ValueCallback<Boolean> { success ->
          url?.let { binding.webView.loadUrl(it) }
          // The page is loaded even if Safe Browsing failed to start; the failure is only logged.
          if (!success) DebugLogger.log("WebViewFragment", "Unable to initialize Safe Browsing!")
        })
      } else {
        url?.let { binding.webView.loadUrl(it) }
      }

      with(settings) {
        setCacheMode(WebSettings.LOAD_DEFAULT)
      }
    }
  }

  override fun trackTimeSpent(timeBetween: String) {
    // Sends the time string supplied by the caller, tagged with this fragment's screen name.
    analytics.sendPageAnalyticsEvent("TimeSpentInHelpCenter", screenName, timeBetween)
  }

  override fun showNoNetworkError() {
    // Any dialog already showing is dismissed first, so only one dialog is on screen at a time.
    alertDialog?.dismiss()
    activity?.let { hostActivity ->
      alertDialog = hostActivity.showInfoDialog(InfoMessage(
          ResourceStrings.getString(hostActivity, R.string.components_modaldialog_forgotpin_title),
          ResourceStrings.getString(hostActivity, R.string.common_alert_message_requiresnetworkconnection),
          ResourceStrings.getString(hostActivity, R.string.common_buttontitles_ok)),
          {
            alertDialog?.dismiss()
            // Confirming the dialog leaves the page, because it cannot be shown without a network.
            requireActivity().supportFragmentManager.popBackStack()
          })
    }
  }

  override fun showWrongUrlError() {
    // Follows the same steps as showNoNetworkError, with only the message text changed.
    alertDialog?.dismiss()
    activity?.let { hostActivity ->
      alertDialog = hostActivity.showInfoDialog(InfoMessage(
        ResourceStrings.getString(hostActivity, R.string.components_modaldialog_forgotpin_title),
        ResourceStrings.getString(hostActivity, R.string.selectmow_error_alerttitle_wrongurl),
        ResourceStrings.getString(hostActivity, R.string.common_buttontitles_ok)),
      {
        alertDialog?.dismiss()
        requireActivity().supportFragmentManager.popBackStack()
      })
    }
  }

  override fun onDestroyView() {
    // The presenter is detached before the view is torn down, so it stops calling into a view that
    // is going away.
    presenter.detachView()
    super.onDestroyView()
  }
}
