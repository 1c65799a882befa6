package app.service

/**
 * What the robot list's presenter is handed; it makes no call of its own yet.
 */
interface AppService
