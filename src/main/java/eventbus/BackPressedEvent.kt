package eventbus

/** A back press handed to the screen that is showing. */
class BackPressedEvent
