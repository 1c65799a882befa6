/*
 * Presenter for the main robot screen that holds an optional view and reads or writes robot data,
 * settings and the stats repository through the injected DataManager. attachView stores the view,
 * subscribes to request-group-completed events and pushes the schedule state to the view.
 * Completed events for group 2030 lead to a shunt check that may notify the view. detach must come
 * after attach, since it reads the lateinit subscription.
 */
package features.robot.presenter

import com.selrotro.selrotro.data.constant.RobotConstants
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import com.selrotro.selrotro.extensions.getStatsRepository
import contract.MainContract
import contract.MainView
import app.data.DataManager
import javax.inject.Inject
import app.common.DebugLogger

class MainPresenter @Inject constructor(
	private val dataManager: DataManager
) : MainContract {

	/**
	 * Null while detached; every view call goes through a safe call, so updates are skipped
	 * without a view.
	 */
	private var view: MainView? = null
	private lateinit var disposableSubscriber: io.reactivex.disposables.Disposable

	override fun getMaxSpeed(): Int {
		// For example, a count of 3 gives 70, and a count of 0 gives 120.
		return if (dataManager.localDataManager.robotData.supportedFeatures.count > 0) 70 else 120
	}

	override fun isNotReady(): Boolean {
		return !dataManager.localDataManager.robotState.isReady
	}

	private fun notifyShuntReady() {
		val shunt = dataManager.localDataManager.robotData.rkShunt

		// A value of zero or more notifies the view, and a negative value does nothing.
		if (shunt.value >= 0) view?.onShuntReady()
	}

	override fun getZones2() = dataManager.localDataManager.robotData.rsRcStartingPoints.zones

	override fun setZoneIntensity(zoneId: RobotConstants.ZoneId, zoneIntensity: RobotConstants.Intensity) {
		dataManager.localDataManager.settings.zoneIntensities[zoneId] = zoneIntensity
	}

	override fun setAllZoneIntensity(i: Int) {
		// The same intensity goes to MAIN and SUB_1 to SUB_4; other zone ids keep their entries.
		val intensity = RobotConstants.Intensity.fromValue(i)
		dataManager.localDataManager.settings.zoneIntensities[RobotConstants.ZoneId.MAIN] = intensity
		dataManager.localDataManager.settings.zoneIntensities[RobotConstants.ZoneId.SUB_1] = intensity
		dataManager.localDataManager.settings.zoneIntensities[RobotConstants.ZoneId.SUB_2] = intensity
		dataManager.localDataManager.settings.zoneIntensities[RobotConstants.ZoneId.SUB_3] = intensity
		dataManager.localDataManager.settings.zoneIntensities[RobotConstants.ZoneId.SUB_4] = intensity
	}

	fun handleRobotRequestGroupCompletedEvent(eventResponse: RobotRequestGroupCompletedEvent) {
		DebugLogger.d("Main Request group completed ${eventResponse.groupId} and ${eventResponse.isSuccess}")

		// Only group 2030 triggers work, and isSuccess is logged but not checked; all other groups
		// are just logged.
		when (eventResponse.groupId) {
			2030 -> {
				notifyShuntReady()
			}
			else -> {}
		}
	}

	fun attachView(view: MainView) {
		this.view = view

		// The Disposable is kept so detach can end the subscription.
		disposableSubscriber = EventBus.subscribe(this, RobotRequestGroupCompletedEvent::class.java, ::handleRobotRequestGroupCompletedEvent)

		updateView()
	}

	override fun attach(view: Any?) {
		// A value that is not a MainView, null included, makes the cast throw.
		attachView(view as MainView)
	}

	override fun detach() {
		// Ends both the held Disposable and the bus's own registration for this presenter.
		if (!disposableSubscriber.isDisposed) disposableSubscriber.dispose()
		EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
		if (null != this.view) this.view = null
	}

	private fun updateView() {
		view?.apply {
			// A null schedule flag counts as disabled, and a null extra mowing time counts as 0.
			val enabled = dataManager.getStatsRepository().scheduleEnabled ?: false
			val extraMowingTime = dataManager.getStatsRepository().extraMowingTime
			setEnabledState(enabled, extraMowingTime ?: 0, true)
			setIntensive(dataManager.getStatsRepository().workingIntensiveMowing)
		}
	}

	override fun isEnabled(): Boolean {
		return dataManager.getStatsRepository().scheduleEnabled ?: false
	}

	override fun enableRobot() {
		// Sets the robot-state flag, not the stats scheduleEnabled that isEnabled reads.
		dataManager.localDataManager.robotState.apply {
			isEnabled = true
		}
	}

	override fun setEnabled(enabled: Boolean) {
		dataManager.getStatsRepository().apply {
			scheduleEnabled = enabled
			// Enabling stores an extra mowing time of 7, and disabling resets it to 0.
			extraMowingTime = if (enabled) 7 else 0
		}
	}
}
