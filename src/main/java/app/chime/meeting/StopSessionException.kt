/*
 * Raised by MeetingFacade.stopSession when any of its four calls throws.
 */
package app.chime.meeting

class StopSessionException: Exception {
    constructor(message: String) : super(message)
}
