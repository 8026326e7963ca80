package observer

import i5.ActiveSpeakerListener

/**
 * Passes each active-speaker callback to the sink as one event: a map of its name and its data.
 */
class ActiveSpeakerObserver(private val eventSink: aj.d_2.b_2) : ActiveSpeakerListener {
    override fun onActiveSpeakerDetected(attendeeIds: List<String>) =
        eventSink.success(mapOf("event" to "onActiveSpeakerDetected", "data" to attendeeIds))
}
