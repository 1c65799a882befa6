package app.model

/**
 * The string keys that describe why the robot did not leave its base: the description, the text
 * and the exclamation.
 */
class ZoneDescription(val description: String, val text: String, val exclamation: String)
