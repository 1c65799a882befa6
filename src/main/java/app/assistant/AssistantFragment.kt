/*
 * Shows a web-based assistant in a WebView, loading a page whose address ends with a query string
 * that the view model builds from user and robot data. A WebViewClient routes each navigation. A
 * "close:" URL destroys the view and navigates back, pages under the embedded-assistant path stay
 * in the WebView, and any other URL is handed to an external app.
 */
package app.assistant

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.injection.ViewModelFactory
import app.ui.binding.WebViewFrameBinding
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import javax.inject.Inject

class AssistantFragment : BaseBindingFragment<WebViewFrameBinding>() {

    /**
     * Assigned in loadAssistant and read by requestClose, which can only be reached through the
     * client installed there.
     */
    private lateinit var webView: WebView

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access, so viewModelFactory must be set before loadQueryUrl runs.
     */
    private val viewModel by viewModels<AssistantViewModel> { viewModelFactory }

    /**
     * Requires the fragment to be attached to a MainActivity, because the unchecked cast throws
     * otherwise.
     */
    private fun navigateBack() {
        (activity as MainActivity).goBack()
    }

    private fun loadQueryUrl() {
        val queryString = viewModel.getQueryString()
        logDebugFor("queryString: $queryString")

        loadAssistant(queryString)
    }

    private fun loadAssistant(queryString : String) {

        webView = binding.webView

        val webViewClient = object: WebViewClient() {
            // Returning true stops the WebView from loading the URL itself, while returning false
            // lets it proceed.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                logDebugFor("shouldOverrideUrlLoading: ${request?.url}")
                // A null request turns into the text "null" here and falls through to the external
                // branch.
                val url = request?.url.toString()
                return when {

                    url == "close:" -> {
                        requestClose()
                        true
                    }

                    // This is a prefix match, so any path or query after the chat id also stays in
                    // the WebView.
                    url.startsWith(
                        "https://app.mavenoid.com/embedded-assistant/" +
                                MAVENOID_CHAT_ID
                    ) -> {
                        //allow navigating Mavenoid webview, do nothing
                        false
                    }

                    else -> {
                        //open an external link in external browser
                        openExternal(url)
                        true
                    }
                }
            }
        }

        webView.apply {
            this.webViewClient = webViewClient
            settings.javaScriptEnabled = true

            settings.domStorageEnabled = true

            // The query string already starts with "?", so it is appended directly, as in
            // ".../example-app/?email=...".
            loadUrl("https://widget-hosts.mavenoid.com/example-app/" + queryString)
            logDebugFor("query string in total is = ${"https://app.mavenoid.com/embedded-assistant/" +
                    MAVENOID_CHAT_ID + queryString}")
            // A transparent background lets the fragment's layout show through wherever the page
            // draws nothing.
            setBackgroundColor(Color.TRANSPARENT)

        }
    }

    private fun requestClose() {

        // Tear down the web view outside of the WebViewClient callback, then leave the screen
        webView.post {
            // The view is destroyed before navigating back, so nothing further loads into it.
            webView.destroy()
            navigateBack()
        }
    }

    private fun openExternal(url : String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // With FLAG_ACTIVITY_NEW_TASK, the link opens in a separate task rather than on this
        // activity's back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If no installed app handles the URI, the link is only logged, and the WebView stays on
        // its current page because the override already returned true.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logDebugFor("No app can open: $url")
        }

    }

    /**
     * attachToParent is false because the fragment framework adds the returned root view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WebViewFrameBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so each new binding gets a fresh WebView and a fresh
        // page load.
        loadQueryUrl()
    }

    companion object {
        /**
         * Used only to build the URL prefix that keeps in-assistant navigation inside the WebView.
         */
        private const val MAVENOID_CHAT_ID = "YOUR_MAVENOID_ASSISTANT_ID"
    }

}
