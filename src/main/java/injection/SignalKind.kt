package injection

import analytics2.AnalyticsEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.AnalyticsTracker
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.info.mowerName.MowerNameFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import routing.Router
import ui.signal.SignalAdapter

/**
 * The robot's details, opened from the dashboard's Robot info: the rows its router hands it, dimmed
 * but for the connectivity rows while the robot is not reached, and the entry to the robot's name.
 */
class SignalKind : BaseFragment() {

    /** The kinds of rows; connectivity rows stay bright while the others are dimmed. */
    enum class SignalKindType(val type: Int) {
        DETAILS(0),
        CONNECTIVITY(1)
    }

    lateinit var tracker: AnalyticsTracker

    lateinit var router: Router

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackEvent(AnalyticsEvents.MowerDetailsClick)
        val adapter = SignalAdapter(requireContext(), router.rows(requireContext()))
        if (!router.isConnected()) adapter.enableDimming()
        view.findViewById<RecyclerView>(R.id.details_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.details_name).setOnClickListener {
            tracker.trackEvent(AnalyticsEvents.RobotNameEditClick)
            (activity as MainActivity).replaceFragment(MowerNameFragment::class.java, true)
        }
    }
}
