package app.gps

/**
 * The robot keeps coordinates as whole numbers of 1e-5 degrees; the cloud takes degrees.
 */
object CoordinateConverter {
    fun convert(value: Int): Double = value / 100_000.0
}
