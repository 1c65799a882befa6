package updates

/** The "no updates" screen; its presenter calls none of its members. */
interface UpdatesView
