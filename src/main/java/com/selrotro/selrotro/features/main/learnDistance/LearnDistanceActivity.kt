/*
 * Hosts the learn-distance flow from one view model. Each uiState value either fills the fragment
 * container or clears it and shows the activity's own distance text, input field and single action
 * button. The button is rewired on every state change to the view-model call that state needs.
 * Dialog models are shown as LearnDistanceDialog, and back presses and onStop are passed to the
 * view model.
 */
package com.selrotro.selrotro.features.main.learnDistance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.injection.ViewModelFactory
import app.learn.ui.AreaZoneFragment
import app.learn.ui.LearnDistanceStartFragment
import com.selrotro.selrotro.R
import com.selrotro.selrotro.extensions.replaceFragment
import com.selrotro.selrotro.features.base.BaseActivity
import com.selrotro.selrotro.features.main.learnDistance.model.LearnDistanceDialog

/**
 * Learning a sub-zone's distance: LearnDistanceViewModel's states, 0 the area and the choice
 * (AreaZoneFragment), 2 the start (LearnDistanceStartFragment), and for the others the distance and
 * the one action each state's view-model member gives: 1 the distance typed by hand, 3 stop, 4
 * continue, 5 save the position, 6 done. -1 closes it.
 */
class LearnDistanceActivity : BaseActivity() {

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, LearnDistanceActivity::class.java))
    }

    /**
     * Must be set before viewModel is first read in onCreate, since the lazy viewModels delegate
     * reads the factory then.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: LearnDistanceViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_distance)
        val distance = findViewById<TextView>(R.id.learn_step_distance)
        val input = findViewById<EditText>(R.id.learn_step_input)
        val action = findViewById<Button>(R.id.learn_step_action)
        // Runs on every onCreate, including after recreation, before any observer is attached.
        viewModel.startedFromDashboard()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is always enabled, so system back never closes the screen itself; it
            // closes only when the view model emits -1.
            override fun handleOnBackPressed() = viewModel.onBackClicked()
        })
        viewModel.distanceLiveData.observe(this) { distance.text = it }
        viewModel.uiStateLiveData.observe(this) { state ->
            when (state) {
                -1 -> finish()
                0 -> replaceFragment(AreaZoneFragment())
                2 -> replaceFragment(LearnDistanceStartFragment())
                else -> supportFragmentManager.findFragmentById(R.id.fragment_container)?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
            }
            // For example, state 3 shows the distance and a stop button but no input. State 1 adds
            // the input with a save label. State 6 shows only the distance.
            val step = state !in listOf(-1, 0, 2)
            distance.visibility = if (step) View.VISIBLE else View.GONE
            input.visibility = if (state == 1) View.VISIBLE else View.GONE
            action.visibility = if (step && state != 6) View.VISIBLE else View.GONE
            action.setText(when (state) { 3 -> R.string.dashboard_stop; 4 -> R.string.next_button; else -> R.string.change_name_save })
            // A new listener is set on each emission, so a click acts on the state it was set for;
            // states without a branch, such as 6, do nothing.
            action.setOnClickListener {
                when (state) {
                    // Input that is not a whole number, such as empty or "12a", sends nothing.
                    1 -> input.text.toString().toIntOrNull()?.let { viewModel.onSetSubzoneDistanceManually(it) }
                    3 -> viewModel.onStopLearnDistanceClick()
                    4 -> viewModel.onNextClick()
                    5 -> viewModel.onRightPositionSaveClick()
                }
            }
        }
        viewModel.dialogLiveData.observe(this) { model ->
            model?.let {
                // A new dialog is shown for each non-null model, and both callbacks pass that
                // model back rather than the dialog's own argument.
                LearnDistanceDialog(it, { _ -> viewModel.onDialogDismissed(it) },
                    { _ -> viewModel.onLearnDistanceDialogNegativeBtnClick(it) }).show(supportFragmentManager, null)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }
}
