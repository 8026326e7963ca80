// Stand-in for the meeting SDK's audio-video facade implementation. No media server or device is
// here: it keeps the session's state in memory, logs each step and tells its registered
// observers what changes.
package i5

import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionConfiguration

class InMemoryAudioVideo(configuration: MeetingSessionConfiguration, private val logger: g6.b_2) : d_2 {
    private val meeting = configuration.createMeetingResponse.meeting
    private val meetingId = meeting.meetingId
    private val attendee = configuration.createAttendeeResponse.attendee
    /**
     * The device list is fixed to three labels, unlike the SDK, which lists the audio devices
     * actually present.
     */
    private val devices = listOf(AudioDevice("Speaker"), AudioDevice("Handset"), AudioDevice("Wired headset"))
    private val audioVideoListeners = mutableSetOf<AudioVideoListener>()
    private val realtimeListeners = mutableSetOf<RealtimeListener>()
    private val videoTileListeners = mutableSetOf<VideoTileListener>()
    private val deviceChangeListeners = mutableSetOf<DeviceChangeListener>()
    private val activeSpeakerListeners = mutableSetOf<ActiveSpeakerListener>()
    private val tiles = mutableMapOf<Int, RenderView?>()
    private var lastTileId = 0
    private var localTileId = 0
    private var localVideo = false
    private var remoteVideo = false

    init {
        logger.log("session for meeting $meetingId (${meeting.externalMeetingId}) in ${meeting.mediaRegion}, signaling at ${meeting.mediaPlacement.signalingUrl}")
    }

    /**
     * This start reports the session start, the join, the active speaker and the device list at
     * once, in this order, with no connection made. The SDK reports these through its observers
     * only after it reaches the media service.
     */
    override fun start() {
        logger.log("meeting $meetingId started for attendee ${attendee.attendeeId}")
        audioVideoListeners.forEach { it.onAudioSessionStarted(meetingId) }
        realtimeListeners.forEach { it.onAttendeeJoined(attendee.attendeeId, attendee.externalUserId) }
        activeSpeakerListeners.forEach { it.onActiveSpeakerDetected(listOf(attendee.attendeeId)) }
        deviceChangeListeners.forEach { it.onAudioDeviceChanged(devices) }
    }

    override fun stop() {
        localVideo = false
        remoteVideo = false
        logger.log("meeting $meetingId stopped")
        audioVideoListeners.forEach { it.onAudioSessionStopped(meetingId) }
    }

    override fun a() {
        remoteVideo = true
        logger.log("remote video on")
    }

    override fun c() {
        remoteVideo = false
        logger.log("remote video off")
    }

    override fun d() {
        localVideo = false
        logger.log("local video off")
    }

    override fun w() = l(localTileId)

    override fun g() = remoteVideo

    override fun t() = localVideo

    override fun b() = logger.log("content share stopped")

    override fun e() {
        localVideo = true
        logger.log("local video on")
        if (localTileId in tiles) return logger.log("local video tile $localTileId already added")
        localTileId = ++lastTileId
        tiles[localTileId] = null
        logger.log("local video tile $localTileId added")
        videoTileListeners.forEach { it.onVideoTileAdded(localTileId, attendee.attendeeId) }
    }

    override fun p(view: RenderView, tileId: Int) {
        if (tileId !in tiles) return logger.log("no video tile $tileId to bind")
        tiles[tileId] = view
        view.tileId = tileId
        logger.log("video tile $tileId bound")
    }

    override fun l(tileId: Int) {
        if (tileId !in tiles) return logger.log("no video tile $tileId to remove")
        tiles.remove(tileId)?.tileId = null
        logger.log("video tile $tileId removed")
        videoTileListeners.forEach { it.onVideoTileRemoved(tileId) }
    }

    override fun m() = devices

    override fun s(device: AudioDevice) = logger.log("audio device ${device.c()} chosen")

    override fun h(observer: AudioVideoListener) { audioVideoListeners += observer }
    override fun f(observer: AudioVideoListener) { audioVideoListeners -= observer }
    override fun x(observer: RealtimeListener) { realtimeListeners += observer }
    override fun j(observer: RealtimeListener) { realtimeListeners -= observer }
    override fun k(observer: VideoTileListener) { videoTileListeners += observer }
    override fun n(observer: VideoTileListener) { videoTileListeners -= observer }
    override fun q(observer: DeviceChangeListener) { deviceChangeListeners += observer }
    override fun i(observer: DeviceChangeListener) { deviceChangeListeners -= observer }
    /**
     * The policy is ignored here, unlike in the SDK, where it decides how speakers are scored.
     */
    override fun r(policy: l5.b_2, observer: ActiveSpeakerListener) { activeSpeakerListeners += observer }
    override fun v(observer: ActiveSpeakerListener) { activeSpeakerListeners -= observer }
}
