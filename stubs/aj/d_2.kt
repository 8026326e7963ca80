// Stand-in for the app framework's event channel: the caller hands its sink in, and only
// success(event) is called on it.
package aj

class d_2 {
    fun interface b_2 {
        fun success(event: Any?)
    }
}
