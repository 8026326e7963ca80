// Stand-in for the meeting SDK's active-speaker policy, handed to i5.d_2.r with the observer.
package l5

class b_2
