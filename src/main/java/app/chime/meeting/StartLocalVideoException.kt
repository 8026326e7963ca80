/*
 * Raised by MeetingFacade.startLocalVideo with the failure's text and stack trace.
 */
package app.chime.meeting

class StartLocalVideoException: Exception {
    constructor(message: String) : super(message)
}
