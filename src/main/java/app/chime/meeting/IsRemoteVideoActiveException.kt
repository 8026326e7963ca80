/*
 * Raised by MeetingFacade.isRemoteVideoActive when the query or session lookup throws.
 */
package app.chime.meeting

class IsRemoteVideoActiveException: Exception {
    constructor(message: String) : super(message)
}
