/*
 * Raised by MeetingFacade.selectAudioDevice, including when no single label matches.
 */
package app.chime.meeting

class SelectAudioDeviceException: Exception {
    constructor(message: String) : super(message)
}
