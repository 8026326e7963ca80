/*
 * Raised by MeetingFacade.startLocalVideoTile with the failure's text and stack trace.
 */
package app.chime.meeting

class StartLocalVideoTileException: Exception {
    constructor(message: String) : super(message)
}
