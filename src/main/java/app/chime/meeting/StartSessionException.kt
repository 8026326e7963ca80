/*
 * Raised by MeetingFacade.startSession when any of its three calls throws.
 */
package app.chime.meeting

class StartSessionException: Exception {
    constructor(message: String) : super(message)
}
