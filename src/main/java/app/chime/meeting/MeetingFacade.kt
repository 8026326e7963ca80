/*
 * Holds one process-wide meeting session and exposes calls on its audioVideo object as named
 * operations driven by string or int argument maps. createMeetingSession must succeed first,
 * because every other public method reads audioVideoFacade, which throws
 * FacadeNotInitializedException while meetingSession is null. attachObservers builds observers
 * around one shared event sink and keeps them in fields so that detachObservers can later
 * unregister the same instances. Each public method catches any exception and throws its own type
 * instead. That message is the cause's toString, " | " and its stack trace text, so only the
 * cause's text survives, not the exception object.
 */
package app.chime.meeting

import android.content.Context
import com.amazonaws.services.chime.sdk.meetings.session.Attendee
import com.amazonaws.services.chime.sdk.meetings.session.CreateAttendeeResponse
import com.amazonaws.services.chime.sdk.meetings.session.CreateMeetingResponse
import com.amazonaws.services.chime.sdk.meetings.session.DefaultMeetingSession
import com.amazonaws.services.chime.sdk.meetings.session.MediaPlacement
import com.amazonaws.services.chime.sdk.meetings.session.Meeting
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSession
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionConfiguration
import observer.ActiveSpeakerObserver
import observer.AudioVideoObserver
import observer.DeviceChangeObserver
import observer.MeetingStatusObserver
import observer.MetricsObserver
import observer.RealtimeObserver
import observer.VideoTileObserver
import util.stackTraceText
import videoview.VideoViewRegistry

object MeetingFacade {
    /**
     * Null until createMeetingSession succeeds; a later successful call replaces it, and a failed
     * call leaves the previous value in place.
     */
    private var meetingSession: MeetingSession? = null

    /**
     * Set by attachObservers and read by detachObservers; reading one before it is assigned throws
     * UninitializedPropertyAccessException, which detachObservers rethrows as
     * DetachObserversException.
     */
    private lateinit var activeSpeakerObserver: ActiveSpeakerObserver
    private lateinit var audioVideoObserver: AudioVideoObserver
    private lateinit var realtimeObserver: RealtimeObserver
    private lateinit var videoTileObserver: VideoTileObserver
    private lateinit var deviceChangeObserver: DeviceChangeObserver
    private lateinit var metricsObserver: MetricsObserver
    private lateinit var meetingStatusObserver: MeetingStatusObserver

    /**
     * Re-reads meetingSession on every access, so each use fetches audioVideo afresh and fails
     * with FacadeNotInitializedException while no session exists.
     */
    private val audioVideoFacade: i5.d_2
        get() {
            val meetingSession = meetingSession ?: throw FacadeNotInitializedException("audioVideoFacade not initialized")
            return meetingSession.audioVideo
        }

    /**
     * Any exception from the helpers or constructors below surfaces as
     * CreateMeetingSessionException.
     */
    fun createMeetingSession(arguments: Map<String, String>, context: Context) {
        try {
            val mediaPlacement = createMediaPlacement(arguments)
            val meeting = createMeeting(arguments, mediaPlacement)
            val createMeetingResponse = CreateMeetingResponse(meeting)
            val attendee = createAttendee(arguments)
            val createAttendeeResponse = CreateAttendeeResponse(attendee)
            val meetingSessionConfiguration = MeetingSessionConfiguration(createMeetingResponse, createAttendeeResponse)

            // Assigned only after the whole configuration is built, so a failure above leaves
            // meetingSession unchanged.
            meetingSession = DefaultMeetingSession(meetingSessionConfiguration, g6.b_2(), context)
        } catch (e: Exception) {
            throw CreateMeetingSessionException(e.toString() + " | " + e.stackTraceText())
        }
    }

    /**
     * Call after createMeetingSession. A null eventSink is rejected inside the try, so it surfaces
     * as AttachObserversException wrapping FacadeNotInitializedException.
     */
    fun attachObservers(eventSink: aj.d_2.b_2?) {
        try {
            eventSink
                ?: throw FacadeNotInitializedException("eventSink not initialized")

            // The fields are assigned before any registration, so they are already set even if the
            // session lookup below then fails.
            activeSpeakerObserver = ActiveSpeakerObserver(eventSink)
            audioVideoObserver = AudioVideoObserver(eventSink)
            realtimeObserver = RealtimeObserver(eventSink)
            videoTileObserver = VideoTileObserver(eventSink)
            deviceChangeObserver = DeviceChangeObserver(eventSink)
            metricsObserver = MetricsObserver(eventSink)
            meetingStatusObserver = MeetingStatusObserver(eventSink)

            // detachObservers unregisters these same five observer instances in the same order.
            audioVideoFacade.r(
                l5.b_2(),
                activeSpeakerObserver
            )
            audioVideoFacade.h(audioVideoObserver)
            audioVideoFacade.x(realtimeObserver)
            audioVideoFacade.k(videoTileObserver)
            audioVideoFacade.q(deviceChangeObserver)
        } catch (e: Exception) {
            throw AttachObserversException(e.toString() + " | " + e.stackTraceText())
        }
    }

    fun detachObservers() {
        try {
            // Read once into a local, so the session is looked up a single time for all five
            // removals.
            val audioVideoFacade = audioVideoFacade

            audioVideoFacade.v(activeSpeakerObserver)
            audioVideoFacade.f(audioVideoObserver)
            audioVideoFacade.j(realtimeObserver)
            audioVideoFacade.n(videoTileObserver)
            audioVideoFacade.i(deviceChangeObserver)
        } catch (e: Exception) {
            throw DetachObserversException(e.toString() + " | " + e.stackTraceText())
        }
    }

    /**
     * Calls start, then e, then a on the same object; if one throws, the remaining calls are
     * skipped.
     */
    fun startSession() {
        try {
            audioVideoFacade.start()
            audioVideoFacade.e()
            audioVideoFacade.a()
        } catch (e: Exception) {
            throw StartSessionException(e.toString() + " | " + e.stackTraceText())
        }
    }

    /**
     * single throws NoSuchElementException when no element's c() equals label, and
     * IllegalArgumentException when two or more do; either error arrives as
     * SelectAudioDeviceException.
     */
    fun selectAudioDevice(label: String) {
        try {
            audioVideoFacade
                .m()
                .single { it.c() == label }
                .let(audioVideoFacade::s)
        } catch (e: Exception) {
            throw SelectAudioDeviceException(e.toString() + " | " + e.stackTraceText())
        }
    }

    /**
     * Makes the same e call as startLocalVideoTile; only the rethrown exception type differs.
     */
    fun startLocalVideo() {
        try {
            audioVideoFacade.e()
        } catch (e: Exception) {
            throw StartLocalVideoException(e.toString() + " | " + e.stackTraceText())
        }
    }

    fun startLocalVideoTile() {
        try {
            audioVideoFacade.e()
        } catch (e: Exception) {
            throw StartLocalVideoTileException(e.toString() + " | " + e.stackTraceText())
        }
    }

    /**
     * Calls d, w, c and finally stop; if one throws, the later ones, stop included, are skipped.
     */
    fun stopSession() {
        try {
            audioVideoFacade.d()
            audioVideoFacade.w()
            audioVideoFacade.c()
            audioVideoFacade.stop()
        } catch (e: Exception) {
            throw StopSessionException(e.toString() + " | " + e.stackTraceText())
        }
    }

    /**
     * Returns t() as is; with no session it throws instead of returning false.
     */
    fun isLocalVideoActive(): Boolean {
        try {
            return audioVideoFacade.t()
        } catch (e: Exception) {
            throw IsLocalVideoActiveException(e.toString() + " | " + e.stackTraceText())
        }
    }

    /**
     * Returns g() as is; with no session it throws instead of returning false.
     */
    fun isRemoteVideoActive(): Boolean {
        try {
            return audioVideoFacade.g()
        } catch (e: Exception) {
            throw IsRemoteVideoActiveException(e.toString() + " | " + e.stackTraceText())
        }
    }

    fun stopContentShare() {
        try {
            audioVideoFacade.b()
        } catch (e: Exception) {
            throw StopContentShareException(e.toString() + " | " + e.stackTraceText())
        }
    }

    fun bindVideoView(arguments: Map<String, Int>) {
        try {
            // A missing tile_id or view_id defaults to -1 and is passed on unchecked.
            val tileId = arguments["tile_id"] ?: -1
            val viewId = arguments["view_id"] ?: -1

            // A null result from the registry becomes FacadeNotInitializedException, which is then
            // wrapped as BindVideoViewException.
            val chimeVideoView = VideoViewRegistry.find(viewId)
                ?: throw FacadeNotInitializedException("view not initialized")

            val renderView = chimeVideoView.renderView()
            audioVideoFacade.p(renderView, tileId)
        } catch (e: Exception) {
            throw BindVideoViewException(e.toString() + " | " + e.stackTraceText())
        }
    }

    fun removeVideoTile(arguments: Map<String, Int>) {
        try {
            // A missing tile_id is passed to l as -1.
            val tileId = arguments["tile_id"] ?: -1

            audioVideoFacade.l(tileId)
        } catch (e: Exception) {
            throw RemoveVideoTileException(e.toString() + " | " + e.stackTraceText())
        }
    }

    /**
     * Missing keys default to empty strings; the three values go to Attendee positionally in this
     * order.
     */
    private fun createAttendee(arguments: Map<String, String>): Attendee {
        val attendeeId = arguments["attendee_id"] ?: ""
        val externalUserId = arguments["external_user_id"] ?: ""
        val joinToken = arguments["join_token"] ?: ""

        return Attendee(attendeeId, externalUserId, joinToken)
    }

    /**
     * Missing keys default to empty strings; the order of the four constructor arguments matters.
     */
    private fun createMediaPlacement(arguments: Map<String, String>): MediaPlacement {
        val audioFallbackUrl = arguments["media_placement_audio_fallback_url"] ?: ""
        val audioHostUrl = arguments["media_placement_audio_host_url"] ?: ""
        val signalingUrl = arguments["media_placement_signaling_url"] ?: ""
        val turnControlUrl = arguments["media_placement_turn_control_url"] ?: ""

        return MediaPlacement(audioFallbackUrl, audioHostUrl, signalingUrl, turnControlUrl)
    }

    /**
     * Missing keys default to empty strings; the arguments are passed in the order external id,
     * placement, region, meeting id.
     */
    private fun createMeeting(
        arguments: Map<String, String>,
        mediaPlacement: MediaPlacement
    ): Meeting {
        val externalMeetingId = arguments["external_meeting_id"] ?: ""
        val mediaRegion = arguments["media_region"] ?: ""
        val meetingId = arguments["meeting_id"] ?: ""

        return Meeting(externalMeetingId, mediaPlacement, mediaRegion, meetingId)
    }
}
