package model

/**
 * One rule a new password must meet, with the text that shows it on the form.
 */
class PasswordRequirement(val text: String, var isMet: Boolean)
