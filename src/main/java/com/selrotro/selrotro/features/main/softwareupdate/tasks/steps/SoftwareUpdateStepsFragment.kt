/*
 * Hosts the update step presenter's view. While its view exists, the fragment subscribes to six
 * EventBus events and turns each into a call on the current step, which drives the screen through
 * the SoftwareUpdateStepView methods. handleDownloadResponse writes the download to FILE.bin.
 * startBurn then starts the Bluetooth burn service, whose progress and connection events update
 * and end the step. Ending the update replaces this fragment with SoftwareUpdateCompleteFragment,
 * carrying the status. Every call on presenter.step is skipped while the step is null.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import app.events.EventBus
import app.ui.softwareupdate.SoftwareUpdateCompleteFragment
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.main.softwareupdate.tasks.BurningFileService
import com.selrotro.selrotro.features.main.softwareupdate.tasks.RkBurningFileService
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl.UpdateStepPresenter
import okhttp3.ResponseBody
import q4.BluetoothOffEvent
import q4.ConnectionEvent
import q4.ProgressEvent
import updateevents.BurningStartedEvent
import updateevents.CancelUpdateEvent
import updateevents.RunActionEvent
import v4.SoftwareUpdateStepView
import java.io.File

/**
 * The software update's steps, opened by the update on offer: the step's title, header, progress
 * and messages as UpdateStepPresenter's step sets them; the downloaded image is kept in the app's
 * files as FILE.bin, where the burn reads it. The burn's service (RkBurningFileService for type 4)
 * starts when the step posts BurningStartedEvent, and its events move the step on. Cancel ends the
 * update as failed.
 */
class SoftwareUpdateStepsFragment : BaseFragment(), SoftwareUpdateStepView {

    lateinit var presenter: UpdateStepPresenter

    /**
     * Starts disabled, so back works normally; while enabled, it swallows the back key with an
     * empty handler. It is added with viewLifecycleOwner, so it is removed together with the view.
     */
    private val backBlocked = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update_steps, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.update_step_cancel).setOnClickListener { presenter.step?.cancelUpdate() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backBlocked)
        // Each subscription is keyed by this fragment and the event class. onDestroyView disposes
        // all six the same way, so any subscription added here needs its class added there too.
        EventBus.subscribe(this, RunActionEvent::class.java) { it.action() }
        EventBus.subscribe(this, CancelUpdateEvent::class.java) { presenter.step?.finishWithFailure() }
        EventBus.subscribe(this, BurningStartedEvent::class.java) { startBurn() }
        EventBus.subscribe(this, ProgressEvent::class.java) { presenter.step?.onProgress(it.progress.toFloat()) }
        EventBus.subscribe(this, ConnectionEvent::class.java) {
            // Statuses that are neither the completed status nor in burnFailures are ignored.
            if (it.status == "com.refact.completed") presenter.step?.rebootDevice()
            else if (it.status in burnFailures) presenter.step?.showError()
        }
        EventBus.subscribe(this, BluetoothOffEvent::class.java) { presenter.step?.showError() }
        presenter.attachView(this)
    }

    /**
     * Declared below onViewCreated but initialised when the fragment is constructed, so it is
     * filled before any ConnectionEvent arrives.
     */
    private val burnFailures = listOf("com.refact.init.connection.failed", "com.refact.authentication.failed", "com.refact.descriptor_write_fail")

    /** The burn over Bluetooth: the robot's mainboard serial, type and address, as the services read them. */
    private fun startBurn() {
        val robot = presenter.dataManager.localDataManager
        val type = robot.robotModel.robotConfig.type
        // Type 4 selects RkBurningFileService; every other type uses BurningFileService.
        val service = if (type == 4.toByte()) RkBurningFileService::class.java else BurningFileService::class.java
        // The address is looked up in the MAC address map by the robot's name. With no map, or no
        // entry for that name, the extra is null.
        requireContext().startService(Intent(requireContext(), service)
            .putExtra("robot_serial", robot.mbsn.toByteArray())
            .putExtra("robot_type", type)
            .putExtra("robot_address", robot.getMacAddressMap()?.get(robot.robotModel().robotName())))
    }

    override fun onDestroyView() {
        listOf(RunActionEvent::class.java, CancelUpdateEvent::class.java, BurningStartedEvent::class.java, ProgressEvent::class.java,
            ConnectionEvent::class.java, BluetoothOffEvent::class.java).forEach { EventBus.disposeSubscription(this, it) }
        presenter.detachView()
        super.onDestroyView()
    }

    private fun text(id: Int) = requireView().findViewById<TextView>(id)

    override fun setTitle(title: Int) = text(R.id.update_step_title).setText(title)

    override fun setStatusText(text: Int) = text(R.id.update_step_status).setText(text)

    override fun setHeader(title: Int, color: Int, drawable: Int) {
        text(R.id.update_step_header).apply { setText(title); setTextColor(resources.getColor(color, null)) }
        requireView().findViewById<ImageView>(R.id.update_step_image).setImageResource(drawable)
    }

    override fun setProgress(progress: Float) {
        // The fraction is dropped: 42.9 shows as 42.
        requireView().findViewById<ProgressBar>(R.id.update_step_progress).progress = progress.toInt()
    }

    override fun setProgressVisible(visible: Boolean) {
        requireView().findViewById<View>(R.id.update_step_progress).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showStepMessage(message: Int, value: String) {
        // Example: a message string "Progress" with value "42" shows "Progress 42 %".
        text(R.id.update_step_message).text = getString(message) + " " + value + " %"
    }

    override fun setButtonVisibility(visibility: Int) {
        requireView().findViewById<View>(R.id.update_step_cancel).visibility = visibility
    }

    override fun setCancelEnabled(enabled: Boolean) {
        requireView().findViewById<View>(R.id.update_step_cancel).isEnabled = enabled
    }

    override fun setBackButtonEnabled(enabled: Boolean) {
        // Inverted: enabling back disables the swallowing callback, and disabling back enables it.
        backBlocked.isEnabled = !enabled
    }

    override fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.generic_error_message)
            .setPositiveButton(R.string.ok_button) { _, _ -> presenter.step?.finishWithFailure() }
            .show()
    }

    /**
     * Writes the body's stream to FILE.bin in the app's external files directory, replacing any
     * earlier file. Returns 0 on success or -1 on any exception, and the finally block closes the
     * body in every case.
     */
    override fun handleDownloadResponse(step: SoftwareUpdateStepPresenter, body: ResponseBody, supportsUpgrade: Boolean): Int =
        try {
            File(requireContext().getExternalFilesDir(null), "FILE.bin").outputStream().use { body.byteStream().copyTo(it) }
            0
        } catch (e: Exception) {
            -1
        } finally {
            body.close()
        }

    /**
     * The status is passed in the bundle under the key "status".
     */
    override fun finishWithResult(status: Int) {
        (activity as MainActivity).replaceFragment(SoftwareUpdateCompleteFragment::class.java, false,
            Bundle().apply { putInt("status", status) })
    }

    /** After the robot's reboot: its settings back, and the update complete. */
    override fun onStepFinished(step: SoftwareUpdateStepPresenter) {
        step.restoreSettings()
        step.finishWithSuccess()
    }
}
