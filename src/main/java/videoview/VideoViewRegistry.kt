package videoview

/**
 * The app's video views by view id. A later view for the same id replaces the earlier one.
 */
object VideoViewRegistry {
    private val views = mutableMapOf<Int, VideoView>()

    fun register(viewId: Int, view: VideoView) {
        views[viewId] = view
    }

    fun find(viewId: Int): VideoView? = views[viewId]
}
