/*
 * Raised by MeetingFacade.stopContentShare with the failure's text and stack trace.
 */
package app.chime.meeting

class StopContentShareException: Exception {
    constructor(message: String) : super(message)
}
