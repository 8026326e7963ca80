/*
 * Raised by MeetingFacade.isLocalVideoActive when the query or session lookup throws.
 */
package app.chime.meeting

class IsLocalVideoActiveException: Exception {
    constructor(message: String) : super(message)
}
