/*
 * Wraps any failure while MeetingFacade registers observers, carrying only its text.
 */
package app.chime.meeting

class AttachObserversException: Exception {
    constructor(message: String) : super(message)
}
