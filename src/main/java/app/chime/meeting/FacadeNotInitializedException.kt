/*
 * Signals a missing session, event sink or video view in MeetingFacade.
 */
package app.chime.meeting

class FacadeNotInitializedException: Exception {
    constructor(message: String) : super(message)
}
