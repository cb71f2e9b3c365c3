/*
 * Holds the parts, a callback that adds onPrepared, a pending count that starts at the number of
 * parts, and merged track groups that stay null until set.
 */
package playback

import media.Loader
import media.LoaderCallback
import media.TrackGroupList

// A period made of parts; its track groups are merged once every part is prepared.
class MergedPeriod(val callback: Callback, val parts: List<Part>) : Loader {
    interface Callback : LoaderCallback {
        fun onPrepared(period: MergedPeriod)
    }

    class Part(val trackGroups: TrackGroupList) {
        var prepared = false

        fun checkPrepared() = check(prepared) { "Part not prepared" }
    }

    var pendingCount = parts.size
    var trackGroups: TrackGroupList? = null
}
