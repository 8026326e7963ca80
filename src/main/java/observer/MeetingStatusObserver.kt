package observer

/**
 * Built with the sink by attachObservers; nothing registers it.
 */
class MeetingStatusObserver(eventSink: aj.d_2.b_2)
