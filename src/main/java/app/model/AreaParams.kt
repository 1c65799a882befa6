package app.model

/**
 * One entry of a robot's lawn-area list: the area in square metres (or square feet) and the label
 * that the area picker shows for it.
 */
data class AreaParams(val area: Int, val areaName: String)
