/*
 * Lists the account's robots as buttons and passes the user's pick to the presenter. When the view
 * is created, the presenter gets this fragment to draw the list. Each button sends its serial
 * number to selectRobot, and onRobotSelected then starts MainActivity. The presenter's
 * onBackPressed runs whenever the view is torn down.
 */
package app.robotlist

import androidx.core.view.ViewCompat
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.factory.RobotListPresenter
import app.model.MultiRobotListChild
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import javax.inject.Inject

/**
 * The account's robots, one button each; the robot picked becomes the current one and the main
 * screen opens. Robots the app cannot use are named in a warning above the list.
 */
class RobotListFragment : BaseFragment(), RobotListView {

    @Inject
    lateinit var presenter: RobotListPresenter

    private lateinit var warning: TextView
    private lateinit var items: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_robot_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        warning = ViewCompat.requireViewById(view, R.id.robot_list_incompatible)
        items = ViewCompat.requireViewById(view, R.id.robot_list_items)
        // showRobotList writes to warning and items, so both must be found before the presenter
        // gets this fragment.
        presenter.onDataLoaded(this)
    }

    override fun onDestroyView() {
        presenter.onBackPressed()
        super.onDestroyView()
    }

    override fun showRobotList(robots: List<MultiRobotListChild>, incompatible: Pair<Boolean, String>) {
        // Clearing first means a repeated call replaces the buttons instead of adding more.
        items.removeAllViews()
        robots.forEach { robot ->
            items.addView(Button(requireContext()).apply {
                text = getString(R.string.robot_list_item, robot.name, robot.sn)
                tag = robot.sn
                setOnClickListener { presenter.selectRobot(robot.sn) }
            })
        }
        warning.visibility = if (incompatible.first) View.VISIBLE else View.GONE
        // The text is set even when the warning is hidden. trim drops any spaces around the serial
        // numbers.
        warning.text = getString(R.string.robot_list_incompatible, incompatible.second.trim())
    }

    override fun onRobotSelected() {
        startActivity(Intent(requireContext(), MainActivity::class.java))
        // Finishing the host means going back from MainActivity does not return to this list.
        requireActivity().finish()
    }
}
