package videoview

import i5.RenderView

/**
 * The app's video view for one view id. Made by the app's view factory, it enters
 * VideoViewRegistry under that id.
 */
class VideoView(viewId: Int) {
    private val renderView = RenderView()

    init {
        VideoViewRegistry.register(viewId, this)
    }

    fun renderView() = renderView
}
