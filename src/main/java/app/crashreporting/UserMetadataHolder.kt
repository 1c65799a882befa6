package app.crashreporting

import app.crashreporting.metadata.UserMetadata

/**
 * Holds user metadata for crash reports.
 */
class UserMetadataHolder(
    private val userMetadata: UserMetadata
)
