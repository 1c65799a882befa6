package uievents

/**
 * Posted before the connection flow asks the robot for its configuration again, with the number
 * of retries so far.
 */
class RetryDelayEvent(val retryCount: Int)
