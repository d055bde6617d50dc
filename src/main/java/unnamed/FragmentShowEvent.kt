package unnamed

/** Posted on the EventBus by the workout player; see FragmentSwitchEvent. */
class FragmentShowEvent : FragmentSwitchEvent()
