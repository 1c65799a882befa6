/*
 * Shows a single clickable card whose behavior depends on the host activity. Under MainActivity
 * the card gets a title string and forwards clicks to the activity. Under SetupActivity, a click
 * opens SignInFragment.
 */
package app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.injection.members.SignInFragment
import app.ui.binding.CardImageBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.getColorCompat
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.SetupActivity

class HomeCardFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so it must not be read before that runs.
     */
    lateinit var binding: CardImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardImageBinding.inflate(inflater)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The background color is set only while the fragment is attached to an activity.
        activity?.let {
            binding.card.setCardBackgroundColor(it.getColorCompat(2131100555))
        }

        if (activity is MainActivity) {
            binding.title.text =
                ResourceStrings.getStringOrEmpty(
                    activity as MainActivity, R.string.new_setup_new_robot
                )
        }

        binding.card.setOnClickListener(this)
    }

    /**
     * Only clicks on the card view are handled; in any host other than these two activities a
     * click does nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.card) {

            if (activity is SetupActivity) {
                (activity as SetupActivity).showFragment(SignInFragment::class.java, true)

            } else if (activity is MainActivity) {
                (activity as MainActivity).onCardClicked()
            }
        }
    }
}
