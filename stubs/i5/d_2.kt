// Stand-in for the meeting SDK's audio-video facade (i5.d_2) and the observer, audio device and
// render view types that its members take; only the members MeetingFacade calls.
package i5

interface d_2 {
    fun start()
    fun stop()
    fun a()
    fun b()
    fun c()
    fun d()
    fun e()
    fun w()
    fun g(): Boolean
    fun t(): Boolean
    fun m(): List<AudioDevice>
    fun s(device: AudioDevice)
    fun p(view: RenderView, tileId: Int)
    fun l(tileId: Int)
    fun h(observer: AudioVideoListener)
    fun f(observer: AudioVideoListener)
    fun x(observer: RealtimeListener)
    fun j(observer: RealtimeListener)
    fun k(observer: VideoTileListener)
    fun n(observer: VideoTileListener)
    fun q(observer: DeviceChangeListener)
    fun i(observer: DeviceChangeListener)
    fun r(policy: l5.b_2, observer: ActiveSpeakerListener)
    fun v(observer: ActiveSpeakerListener)
}

interface AudioVideoListener {
    fun onAudioSessionStarted(meetingId: String)
    fun onAudioSessionStopped(meetingId: String)
}

interface RealtimeListener {
    fun onAttendeeJoined(attendeeId: String, externalUserId: String)
}

interface ActiveSpeakerListener {
    fun onActiveSpeakerDetected(attendeeIds: List<String>)
}

interface VideoTileListener {
    fun onVideoTileAdded(tileId: Int, attendeeId: String)
    fun onVideoTileRemoved(tileId: Int)
}

interface DeviceChangeListener {
    fun onAudioDeviceChanged(devices: List<AudioDevice>)
}

class AudioDevice(private val label: String) {
    fun c() = label
}

/** Where a bound video tile is drawn; no frames reach it here, it records which tile it shows. */
class RenderView {
    var tileId: Int? = null
}
