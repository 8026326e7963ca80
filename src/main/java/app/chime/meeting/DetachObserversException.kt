/*
 * Raised by MeetingFacade.detachObservers, including when observers were never attached.
 */
package app.chime.meeting

class DetachObserversException: Exception {
    constructor(message: String) : super(message)
}
