package com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updatefeatures.impl

import app.data.DataManager

/** The update on offer, as the software update check stored it, and the robot's software now. */
class UpdateFeaturesPresenter(private val dataManager: DataManager) {

    private val update get() = dataManager.localDataManager.updateData().linkToFileResponse

    fun releaseNotes() = update?.ReleaseNotes.orEmpty()

    fun newVersion() = update?.SoftwareVersionId?.toString().orEmpty()

    fun currentVersion() = dataManager.localDataManager.robotData().robotConfig.softwareVersionRelease.toString()
}
