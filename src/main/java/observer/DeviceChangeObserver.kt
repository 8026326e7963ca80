package observer

import i5.AudioDevice
import i5.DeviceChangeListener

/**
 * Passes each device list callback to the sink as one event: a map of its name and the labels.
 */
class DeviceChangeObserver(private val eventSink: aj.d_2.b_2) : DeviceChangeListener {
    override fun onAudioDeviceChanged(devices: List<AudioDevice>) =
        eventSink.success(mapOf("event" to "onAudioDeviceChanged", "data" to devices.map { it.c() }))
}
