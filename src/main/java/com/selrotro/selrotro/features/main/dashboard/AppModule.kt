/*
 * Binds the dashboard's views to DashboardViewModelImpl. Clicks go to the model, which sends robot
 * requests or tracks analytics, and the navigation buttons also open their screens on
 * MainActivity's back stack. EventBus robot events trigger refreshes, and each completed request
 * group redraws the action button and the status animation through AnimationHandler. The animation
 * choice comes back through the model's animation LiveData. Subscriptions live from onViewCreated
 * to onDestroyView, and viewModel must be set before the view is created.
 */
package com.selrotro.selrotro.features.main.dashboard

import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.analytics4.AnalyticsTracker
import app.assistant.AssistantFragment
import app.events.ConnectionEvent
import app.events.EventBus
import app.events.QuameViaEvent
import app.events.RobotRequestGroupCompletedEvent
import app.events.StateEvent
import app.overlay.MowerView
import app.ui.binding.DashboardBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.RobotState2
import com.selrotro.selrotro.extensions.getRawResourceId
import com.selrotro.selrotro.features.base.BaseFragment2
import com.selrotro.selrotro.features.main.dashboard.impl.AnimationHandler
import com.selrotro.selrotro.features.main.dashboard.impl.DashboardViewModelImpl
import injection.SignalKind
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.main.remotecontrol.RemoteControlFragment
import history.HistoryScreen
import menuui.MenuFragment
import unitsettings.UnitSettingsFragment

/**
 * The dashboard, MainActivity's default screen: the selected robot's state, mow now / stop, the
 * weekly schedule's on/off, the help center, the menu, the robot's name, driving by hand, the
 * history, and the messages the robot reports.
 */
class AppModule : BaseFragment2<DashboardBinding>() {

    /**
     * A plain public field with no accessors, so Java code can set it directly.
     */
    @JvmField
    var mowerView: MowerView? = null

    @JvmField
    var analyticsTracker: AnalyticsTracker? = null

    /**
     * Must be assigned before onViewCreated, because its first use there throws if it is not.
     */
    lateinit var viewModel: DashboardViewModelImpl

    /** The dialog the dashboard shows: the robot's user message. */
    var dialog: Dialog? = null

    private var animator: Animator? = null

    /**
     * Built with the fragment when the fragment is constructed, before any view exists.
     */
    private val animationHandler = AnimationHandler(this)

    /**
     * The event types subscribed in onViewCreated. onDestroyView disposes each one, so this list
     * must name every type subscribed there.
     */
    private val events = listOf(RobotRequestGroupCompletedEvent::class.java, StateEvent::class.java, QuameViaEvent::class.java,
        ConnectionEvent::class.java)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DashboardBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so updates stop once the view is destroyed and start again
        // with a new view.
        viewModel.animation.observe(viewLifecycleOwner) { showAnimation(it) }
        binding.actionButton.setOnClickListener { viewModel.onActionClicked() }
        binding.schedulerToggle.isChecked = viewModel.robot.weeklyProgram.enabled
        // Stops the switch from restoring its own saved state after recreation, so the weekly
        // program value set above wins.
        binding.schedulerToggle.isSaveEnabled = false
        // A click has already flipped the switch, so isChecked is the state the user chose.
        binding.schedulerToggle.setOnClickListener { viewModel.setScheduleEnabled(binding.schedulerToggle.isChecked) }
        binding.helpCenterButton.setOnClickListener {
            viewModel.trackHelpCenter()
            (activity as MainActivity).replaceFragment(AssistantFragment::class.java, true)
        }
        binding.menuButton.setOnClickListener {
            viewModel.trackMenu()
            (activity as MainActivity).replaceFragment(MenuFragment::class.java, true)
        }
        binding.robotInfoButton.setOnClickListener {
            viewModel.trackRobotInfo()
            (activity as MainActivity).replaceFragment(SignalKind::class.java, true)
        }
        binding.manualButton.setOnClickListener {
            viewModel.trackManual()
            (activity as MainActivity).replaceFragment(RemoteControlFragment::class.java, true)
        }
        binding.historyButton.setOnClickListener {
            viewModel.trackHistory()
            (activity as MainActivity).replaceFragment(HistoryScreen::class.java, true)
        }
        binding.schedulerButton.setOnClickListener {
            viewModel.trackScheduler()
            (activity as MainActivity).replaceFragment(UnitSettingsFragment::class.java, true)
        }
        // A tap on the status opens the connection dialog while connected, else connects.
        binding.dashboardRobotStatus.setOnClickListener {
            DialogDismissListener(this, binding.dashboardRobotStatus.alpha).onAnimationComplete()
        }
        // These handlers use binding, so they must be removed in onDestroyView before the view
        // goes.
        EventBus.subscribe(this, RobotRequestGroupCompletedEvent::class.java) { onRequestGroupCompleted(it.groupId) }
        EventBus.subscribe(this, StateEvent::class.java) { viewModel.refresh() }
        EventBus.subscribe(this, QuameViaEvent::class.java) { viewModel.refresh() }
        EventBus.subscribe(this, ConnectionEvent::class.java) { if (it.isSuccess) viewModel.refresh() }
        // Draws the cached state first, then asks the robot for fresh data.
        showState()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        events.forEach { EventBus.disposeSubscription(this, it) }
        dialog?.dismiss()
        super.onDestroyView()
    }

    private fun onRequestGroupCompleted(groupId: Int) {
        when (groupId) {
            RobotConstants.RequestGroup.UpdateCreateSession -> viewModel.refresh()
            USER_MESSAGE -> showUserMessage()
            USER_MESSAGE_CLEARED -> dialog?.dismiss()
            WEEKLY_PROGRAM -> binding.schedulerToggle.isChecked = viewModel.robot.weeklyProgram.enabled
        }
        // Runs for every completed group, including groups not listed above.
        showState()
    }

    /** Docked shows "docked"; any other state shows its own name. */
    private fun showState() {
        // For example, a robot that is not running and has state 2, or that telemetry reports as
        // docked, plays the docked animation. State 3 counts as running and shows Stop.
        val state = viewModel.robot.telemetry.state
        val running = viewModel.isRobotRunning()
        binding.actionButton.buttonStage = if (running) 1 else 0
        binding.actionButton.setText(if (running) R.string.dashboard_stop else R.string.dashboard_mow_now)
        if (!running && (state == 2 || viewModel.robot.telemetry.isDocked)) {
            animationHandler.playAnimation("docked", R.string.docked)
        } else {
            val name = RobotState2.stateName(state)
            // getIdentifier returns 0 when no string resource has the state's name.
            animationHandler.playAnimation(name, resources.getIdentifier(name, "string", requireContext().packageName))
        }
    }

    /** Plays the status animation of that name; a state with none shows only its label. */
    private fun showAnimation(animationName: String) {
        // Resets visibility and opacity, so a status that was hidden or faded earlier is shown
        // fully.
        binding.dashboardRobotStatus.visibility = View.VISIBLE
        binding.dashboardRobotStatus.alpha = 1f
        val animationResId = animationName.getRawResourceId(requireContext())
        if (animationResId != 0) {
            binding.dashboardRobotStatus.setAnimation(animationResId)
            binding.dashboardRobotStatus.playAnimation()
        }
    }

    fun setStatusVisible(visible: Boolean) {
        binding.goHomeAnimation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showUserMessage() {
        // Prevents a second dialog when the message group completes again while one is open. Only
        // a newly shown dialog is tracked.
        if (dialog?.isShowing == true) return
        viewModel.trackUserMessage()
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.dashboard_user_message, viewModel.robot.userMessage.subjectId))
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.acknowledgeUserMessage() }
            .show()
    }

    companion object {
        /**
         * Request group ids handled in onRequestGroupCompleted.
         */
        private const val WEEKLY_PROGRAM = 1003
        private const val USER_MESSAGE = 1016
        private const val USER_MESSAGE_CLEARED = 1017

        /** Clears the animator. */
        @JvmStatic
        fun clearAnimator(dashboard: AppModule, animator: Animator?) {
            // Stores the given animator on the dashboard, replacing any held one. Passing null
            // leaves none.
            dashboard.animator = animator
        }
    }
}
