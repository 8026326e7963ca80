/*
 * Raised by MeetingFacade.bindVideoView, carrying the original failure's text and stack trace.
 */
package app.chime.meeting

class BindVideoViewException: Exception {
    constructor(message: String) : super(message)
}
