/*
 * Raised by MeetingFacade.removeVideoTile; its message holds the cause's text and trace.
 */
package app.chime.meeting

class RemoveVideoTileException: Exception {
    constructor(message: String) : super(message)
}
