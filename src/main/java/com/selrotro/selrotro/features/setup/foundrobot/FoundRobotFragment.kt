/*
 * Shows the name and serial number of the robot held as the selected robot, which
 * BarcodeScanPresenter stores after linking it. Connect opens the Bluetooth pairing screen.
 */
package com.selrotro.selrotro.features.setup.foundrobot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.DataManager
import bleconnection.BleConnectionFragment
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import foundrobot.FoundRobotPresenter

/** The robot just added to the account, its name and serial number; Connect pairs with it. */
class FoundRobotFragment : BaseFragment() {

    /**
     * This field must be set before the view is created, because onViewCreated reads the selected
     * robot from it.
     */
    lateinit var dataManager: DataManager

    lateinit var presenter: FoundRobotPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_found_robot, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val robot = dataManager.localDataManager.robot.robotConfig
        // A missing name or serial number shows as blank text.
        view.findViewById<TextView>(R.id.found_robot_name).text = robot.customName.orEmpty()
        view.findViewById<TextView>(R.id.found_robot_serial).text = robot.serialNumber.orEmpty()
        // The host must be MainActivity, as the cast requires. The pairing screen goes on the back
        // stack, so Back returns here.
        view.findViewById<View>(R.id.found_robot_connect).setOnClickListener {
            (activity as MainActivity).replaceFragment(BleConnectionFragment::class.java, true)
        }
    }
}
