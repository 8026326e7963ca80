// Stand-in for the meeting SDK's session types: they hold the values they are built with, and
// DefaultMeetingSession creates the in-memory audio-video facade that no media server backs.
package com.amazonaws.services.chime.sdk.meetings.session

import android.content.Context

class Attendee(val attendeeId: String, val externalUserId: String, val joinToken: String)

class CreateAttendeeResponse(val attendee: Attendee)

class MediaPlacement(
    val audioFallbackUrl: String,
    val audioHostUrl: String,
    val signalingUrl: String,
    val turnControlUrl: String
)

class Meeting(
    val externalMeetingId: String,
    val mediaPlacement: MediaPlacement,
    val mediaRegion: String,
    val meetingId: String
)

class CreateMeetingResponse(val meeting: Meeting)

class MeetingSessionConfiguration(
    val createMeetingResponse: CreateMeetingResponse,
    val createAttendeeResponse: CreateAttendeeResponse
)

interface MeetingSession {
    val audioVideo: i5.d_2
}

class DefaultMeetingSession(
    configuration: MeetingSessionConfiguration,
    logger: g6.b_2,
    context: Context
) : MeetingSession {
    override val audioVideo: i5.d_2 = i5.InMemoryAudioVideo(configuration, logger)
}
