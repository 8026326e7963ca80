// Example caller: does the app plug-in's part with the key=value arguments it is given, and runs
// every public call of MeetingFacade once, printing each result or the message of each exception.
package example

import android.content.ContextWrapper
import app.chime.meeting.MeetingFacade
import videoview.VideoView

fun main(args: Array<String>) {
    // Each argument is split at its first '='. An argument without '=' becomes both key and value,
    // and with duplicate keys the last one wins.
    val values = args.associate { it.substringBefore('=') to it.substringAfter('=') }
    val viewId = 1
    // The view registers itself in VideoViewRegistry under id 1 when built, which is how
    // bindVideoView can find it later. The object itself is not kept.
    VideoView(viewId)
    // Stays -1 unless an event's data map carries a tileId, as onVideoTileAdded does.
    var tileId = -1

    fun run(name: String, call: () -> Any) {
        val result = try {
            call()
        } catch (e: Exception) {
            // A failure prints the exception's simple name and its message up to the first " | ".
            // For example, "X: bad | more" prints "X: bad", and a null message prints "null".
            e.javaClass.simpleName + ": " + e.message?.substringBefore(" | ")
        }
        // Calls that return Unit print "ok".
        println("$name -> ${if (result == Unit) "ok" else result}")
    }

    run("createMeetingSession") { MeetingFacade.createMeetingSession(values, ContextWrapper(null)) }
    run("attachObservers") {
        MeetingFacade.attachObservers { event ->
            println("event: $event")
            ((event as Map<*, *>)["data"] as? Map<*, *>)?.get("tileId")?.let { tileId = it as Int }
        }
    }
    run("startSession") { MeetingFacade.startSession() }
    // A missing audio_device argument passes an empty label.
    run("selectAudioDevice") { MeetingFacade.selectAudioDevice(values["audio_device"] ?: "") }
    run("startLocalVideo") { MeetingFacade.startLocalVideo() }
    run("startLocalVideoTile") { MeetingFacade.startLocalVideoTile() }
    run("isLocalVideoActive") { MeetingFacade.isLocalVideoActive() }
    run("isRemoteVideoActive") { MeetingFacade.isRemoteVideoActive() }
    // This runs after startLocalVideoTile, so tileId already holds the id its event reported.
    run("bindVideoView") { MeetingFacade.bindVideoView(mapOf("tile_id" to tileId, "view_id" to viewId)) }
    run("removeVideoTile") { MeetingFacade.removeVideoTile(mapOf("tile_id" to tileId)) }
    run("stopContentShare") { MeetingFacade.stopContentShare() }
    run("stopSession") { MeetingFacade.stopSession() }
    run("detachObservers") { MeetingFacade.detachObservers() }
}
