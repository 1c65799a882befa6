/*
 * Implements FeatureFlags with a private enabled flag that defaults to true.
 */
package app.config

class DefaultFeatureFlags(
    private val enabled: Boolean = true
) : FeatureFlags
