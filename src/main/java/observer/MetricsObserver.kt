package observer

/**
 * Built with the sink by attachObservers; nothing registers it.
 */
class MetricsObserver(eventSink: aj.d_2.b_2)
