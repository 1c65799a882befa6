/*
 * Bundles a Size of robot distances with a Toggles set of robot states.
 */
package com.selrotro.selrotro.data.model.robotsZones.rxRobot

import app.model2.Size
import app.model2.Toggles

class RxZoneModel(val rxRobotDistances: Size, val rxRobotStates: Toggles)
