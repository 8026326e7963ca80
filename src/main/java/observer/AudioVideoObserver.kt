package observer

import i5.AudioVideoListener

/**
 * Passes each audio session callback to the sink as one event: a map of its name and its data.
 */
class AudioVideoObserver(private val eventSink: aj.d_2.b_2) : AudioVideoListener {
    override fun onAudioSessionStarted(meetingId: String) =
        eventSink.success(mapOf("event" to "onAudioSessionStarted", "data" to meetingId))

    override fun onAudioSessionStopped(meetingId: String) =
        eventSink.success(mapOf("event" to "onAudioSessionStopped", "data" to meetingId))
}
