package app.config

/** The app's feature flags; DefaultFeatureFlags is the default set. */
interface FeatureFlags
