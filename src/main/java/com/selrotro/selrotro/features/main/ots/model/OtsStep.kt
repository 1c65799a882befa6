package com.selrotro.selrotro.features.main.ots.model

/** The wizard's main steps, in the order of its UI states 0..5 (StepNames). */
enum class OtsStep {
    Welcome, TestWire, LawnType, MainZoneSize, WeeklySchedule, MowingHeight
}
