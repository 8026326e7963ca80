/*
 * Robolectric tests that drive MeetingFacade against the in-memory session. Before each test, a
 * session for meeting m-7 and attendee a-7 is created, and a sink is attached that appends every
 * event map to events. eventData then reads back the data of the named events in the order they
 * arrived. The tests check which events startSession sends, that detaching silences them, that
 * device labels must match exactly, what stopSession resets, and how a tile is bound to a
 * registered view and removed.
 */
package app.chime.meeting

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import videoview.VideoView

@RunWith(RobolectricTestRunner::class)
class MeetingFacadeTest {
    private val events = mutableListOf<Map<*, *>>()

    /**
     * Returns an empty list when no event of that name arrived. A name sent twice gives two
     * entries.
     */
    private fun eventData(name: String) = events.filter { it["event"] == name }.map { it["data"] }

    @Before
    fun createSessionAndAttach() {
        val values = mapOf("meeting_id" to "m-7", "attendee_id" to "a-7", "external_user_id" to "ann")
        MeetingFacade.createMeetingSession(values, RuntimeEnvironment.getApplication())
        // The sink casts each event to a map, so an event of any other type would throw inside the
        // session's callback.
        MeetingFacade.attachObservers { events += it as Map<*, *> }
    }

    @Test
    fun startSessionTellsTheSinkAboutTheMeetingFromTheMap() {
        MeetingFacade.startSession()

        assertEquals(listOf("m-7"), eventData("onAudioSessionStarted"))
        assertEquals(listOf(mapOf("attendeeId" to "a-7", "externalUserId" to "ann")), eventData("onAttendeeJoined"))
        assertEquals(listOf(listOf("a-7")), eventData("onActiveSpeakerDetected"))
        // This expects startSession to turn on local and remote video as well. The local tile gets
        // id 1 because the session numbers tiles from 1.
        assertEquals(listOf(mapOf("tileId" to 1, "attendeeId" to "a-7")), eventData("onVideoTileAdded"))
        assertTrue(MeetingFacade.isRemoteVideoActive())
        assertTrue(MeetingFacade.isLocalVideoActive())
    }

    @Test
    fun detachObserversStopsEvents() {
        MeetingFacade.detachObservers()
        MeetingFacade.startSession()

        // Even startSession then adds nothing to the list.
        assertEquals(emptyList<Map<*, *>>(), events)
    }

    @Test
    fun selectAudioDeviceTakesOnlyAnExactLabel() {
        MeetingFacade.startSession()
        // The device list arrives in a single onAudioDeviceChanged event, and its first label is
        // taken, "Speaker" with the in-memory device list.
        val label = (eventData("onAudioDeviceChanged").single() as List<*>).first() as String

        MeetingFacade.selectAudioDevice(label)
        // "SPEAKER" must be rejected, so the label match is case-sensitive.
        assertThrows(SelectAudioDeviceException::class.java) { MeetingFacade.selectAudioDevice(label.uppercase()) }
    }

    @Test
    fun localVideoRunsUntilStopSession() {
        MeetingFacade.startLocalVideo()
        assertTrue(MeetingFacade.isLocalVideoActive())

        // stopContentShare comes before stopSession and only logs, so local video is still on
        // until stopSession clears both flags.
        MeetingFacade.stopContentShare()
        MeetingFacade.stopSession()
        assertFalse(MeetingFacade.isLocalVideoActive())
        assertFalse(MeetingFacade.isRemoteVideoActive())
        assertEquals(listOf("m-7"), eventData("onAudioSessionStopped"))
    }

    @Test
    fun videoTileIsBoundToTheRegisteredViewAndRemoved() {
        MeetingFacade.startLocalVideoTile()
        val tileId = (eventData("onVideoTileAdded").single() as Map<*, *>)["tileId"] as Int
        // Constructing the view registers it under id 5. No view is ever made for id 6, which is
        // why the second bind throws.
        val view = VideoView(5)

        MeetingFacade.bindVideoView(mapOf("tile_id" to tileId, "view_id" to 5))
        assertEquals(tileId, view.renderView().tileId)
        assertThrows(BindVideoViewException::class.java) {
            MeetingFacade.bindVideoView(mapOf("tile_id" to tileId, "view_id" to 6))
        }

        MeetingFacade.removeVideoTile(mapOf("tile_id" to tileId))
        // Removing the tile resets the bound view's tileId to null and sends onVideoTileRemoved
        // with the same id.
        assertNull(view.renderView().tileId)
        assertEquals(listOf(tileId), eventData("onVideoTileRemoved"))
    }
}
