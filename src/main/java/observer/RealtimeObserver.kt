package observer

import i5.RealtimeListener

/**
 * Passes each attendee callback to the sink as one event: a map of its name and its data.
 */
class RealtimeObserver(private val eventSink: aj.d_2.b_2) : RealtimeListener {
    override fun onAttendeeJoined(attendeeId: String, externalUserId: String) = eventSink.success(
        mapOf("event" to "onAttendeeJoined", "data" to mapOf("attendeeId" to attendeeId, "externalUserId" to externalUserId))
    )
}
