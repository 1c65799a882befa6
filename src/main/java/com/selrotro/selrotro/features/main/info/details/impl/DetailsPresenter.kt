package com.selrotro.selrotro.features.main.info.details.impl

import app.data.DataManager
import javax.inject.Inject

/** The robot details screen's presenter, as DetailsFactory builds it; no caller asks it for more. */
class DetailsPresenter @Inject constructor(dataManager: DataManager)
