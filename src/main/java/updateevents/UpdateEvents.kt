package updateevents

// The software update's steps, as SoftwareUpdateStepPresenter and its steps post them.

class ResetSettingsEvent

class RestoreSettingsEvent

class StepChangedEvent(val step: String)

/** The step's progress shown or not, held or not, and its title (a string resource, -1 none). */
class StepUiEvent(val shown: Boolean, val constant: Boolean, val step: Int)

class RebootEvent

/** An action the steps screen runs before the step goes on. */
class RunActionEvent(val action: () -> Unit)

class CancelUpdateEvent

class FinishSuccessEvent

class BurningStartedEvent
