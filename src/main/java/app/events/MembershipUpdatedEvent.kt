package app.events

/**
 * Posted when the account's e-mail address has been confirmed.
 */
class MembershipUpdatedEvent
