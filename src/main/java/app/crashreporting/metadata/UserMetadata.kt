package app.crashreporting.metadata

/** The user metadata UserMetadataHolder keeps for crash reports. */
class UserMetadata
