package com.selrotro.selrotro.features.base

/**
 * What every screen's presenter does for its view: it receives the screen's back press and the
 * data the screen loaded.
 */
interface BasePresenter : BaseView
