package observer

import i5.VideoTileListener

/**
 * Passes each video tile callback to the sink as one event: a map of its name and its data.
 */
class VideoTileObserver(private val eventSink: aj.d_2.b_2) : VideoTileListener {
    override fun onVideoTileAdded(tileId: Int, attendeeId: String) = eventSink.success(
        mapOf("event" to "onVideoTileAdded", "data" to mapOf("tileId" to tileId, "attendeeId" to attendeeId))
    )

    override fun onVideoTileRemoved(tileId: Int) =
        eventSink.success(mapOf("event" to "onVideoTileRemoved", "data" to tileId))
}
