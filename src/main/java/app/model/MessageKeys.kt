package app.model

/**
 * The string keys of a user message: its title and its text.
 */
class MessageKeys(val title: String, val text: String)
