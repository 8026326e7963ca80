/*
 * Raised by MeetingFacade.createMeetingSession when building the session fails; holds message text
 * only.
 */
package app.chime.meeting

class CreateMeetingSessionException: Exception {
    constructor(message: String) : super(message)
}
