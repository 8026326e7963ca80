/*
 * Checks that a MeetingFacade with no session and no observers throws each call's own exception
 * type, and that creating a session is not enough for the two observer calls. The calls run in one
 * order, and the session is created only after every session call has been checked, so none of
 * those earlier calls can find it.
 */
package app.chime.meeting

import android.content.ContextWrapper
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Runs outside Robolectric, so MeetingFacade here is loaded apart from the one that the
 * Robolectric tests give a session and observers.
 */
class MeetingFacadeErrorTest {
    @Test
    fun everyCallFailsWithItsOwnExceptionBeforeItsSetUp() {
        val view = mapOf("tile_id" to 1, "view_id" to 1)
        assertThrows(DetachObserversException::class.java) { MeetingFacade.detachObservers() }
        assertThrows(StartSessionException::class.java) { MeetingFacade.startSession() }
        assertThrows(SelectAudioDeviceException::class.java) { MeetingFacade.selectAudioDevice("Speaker") }
        assertThrows(StartLocalVideoException::class.java) { MeetingFacade.startLocalVideo() }
        assertThrows(StartLocalVideoTileException::class.java) { MeetingFacade.startLocalVideoTile() }
        assertThrows(StopSessionException::class.java) { MeetingFacade.stopSession() }
        assertThrows(IsLocalVideoActiveException::class.java) { MeetingFacade.isLocalVideoActive() }
        assertThrows(IsRemoteVideoActiveException::class.java) { MeetingFacade.isRemoteVideoActive() }
        assertThrows(StopContentShareException::class.java) { MeetingFacade.stopContentShare() }
        // A tile id of 1 and a view id of 1 are passed here only so the arguments are well formed.
        // The failure is expected because no session exists yet.
        assertThrows(BindVideoViewException::class.java) { MeetingFacade.bindVideoView(view) }
        assertThrows(RemoveVideoTileException::class.java) { MeetingFacade.removeVideoTile(view) }

        // An empty map and a context wrapping null are enough here, since only the observer calls
        // below are checked after this.
        MeetingFacade.createMeetingSession(emptyMap(), ContextWrapper(null))
        // A session without attached observers still fails to detach.
        assertThrows(DetachObserversException::class.java) { MeetingFacade.detachObservers() }
        // A null sink is refused even though a session now exists.
        assertThrows(AttachObserversException::class.java) { MeetingFacade.attachObservers(null) }
    }
}
