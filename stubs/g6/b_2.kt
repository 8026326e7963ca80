// Stand-in for the meeting SDK's logger: prints each line it is given.
package g6

class b_2 {
    fun log(message: String) = println("[meeting] $message")
}
