/*
 * Shows the sign-in card, starts Google sign-in when the photo is tapped and passes the other taps
 * to LoginPresenter. The presenter calls back through openLoginScreen or openSignUpScreen, which
 * swap fragments in SetupActivity. onCreateView inflates the binding, onViewCreated builds the
 * Google client, attaches the presenter and sets listeners, and onDestroyView detaches the
 * presenter. The Google result comes back through onActivityResult under request code 1111 and is
 * then read by handleSignInResult.
 */
package app.injection.members

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.common.BrandResourceIds
import app.common.DebugLogger
import app.login.LoginPresenter
import app.login.LoginView
import app.ui.binding.SignInCardBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.setup.SetupActivity
import com.selrotro.selrotro.features.setup.login.LoginFragment
import com.selrotro.selrotro.features.setup.signup.SignupFragment
import javax.inject.Inject

class SignInFragment : BaseFragment(), LoginView, View.OnClickListener {

    /**
     * The presenter must be injected before onViewCreated, because attachView and the click
     * handlers use it.
     */
    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * The binding is assigned in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SignInCardBinding

    private lateinit var mGoogleSignInClient: GoogleSignInClient

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, so the presenter is told of
            // success only when an account was returned.
            val account = completedTask.getResult(ApiException::class.java)
            presenter.onSignInSucceeded()
            // activity is null once the fragment is detached, and then the toast is skipped.
            activity?.let {
                Toast.makeText(it, "connected successfully " + account.email + " ~~~ just for demonstrate", Toast.LENGTH_SHORT).show()
            }
        } catch (e: ApiException) {
            activity?.let {
                Toast.makeText(it, "failed", Toast.LENGTH_SHORT).show()
            }
            // The Google status code is logged to show why sign-in failed.
            DebugLogger.log(SignInFragment::class.java.name, "signInResult:failed code=" + e.statusCode)
        }
    }

    private fun setupGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // This must run after onCreateView, because the next line reads the binding.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        binding.photoImage.setOnClickListener { launchSignIn(it) }
    }

    private fun launchSignIn(@Suppress("UNUSED_PARAMETER") v: View) {
        val signInIntent = mGoogleSignInClient.signInIntent
        // The request code 1111 must match the check in onActivityResult, or the result is
        // ignored.
        startActivityForResult(signInIntent, 1111)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1111) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SignInCardBinding.inflate(inflater)
        return binding.root
    }

    /**
     * A cast failure throws ClassCastException if the fragment is hosted by any activity other
     * than SetupActivity.
     */
    override fun openLoginScreen() {
        (activity as SetupActivity).showFragment(LoginFragment::class.java, true)
    }

    override fun onDestroyView() {
        // The view is detached before super so the presenter stops referring to a view that is
        // being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGoogleSignIn()
        presenter.attachView(this)
        // The subtitle string id goes through BrandResourceIds before it is looked up.
        binding.secondLabel.text = getString(BrandResourceIds.resolveBrandResource(R.string.sign_in_subtitle))
        binding.cardView.setOnClickListener(this)
        binding.titleLabel.setOnClickListener(this)
    }

    /**
     * A card tap leads to login and a title tap leads to sign-up. Other view ids do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.card_view -> presenter.onLoginClicked()
            R.id.title_label -> presenter.onSignUpClicked()
            else -> Unit
        }
    }

    override fun openSignUpScreen() {
        (activity as SetupActivity).showFragment(SignupFragment::class.java, true)
    }

    companion object

}
