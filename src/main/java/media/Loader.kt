/*
 * Declares loader types and a read-only, indexable wrapper over an array that may hold null track
 * sets.
 */
package media

import tracks.TrackSet

interface Loader

interface LoaderCallback {
    fun onContinueLoadingRequested(source: Loader)
}

class TrackGroupList(private val groups: Array<TrackSet?>) {
    val length get() = groups.size

    fun get(index: Int) = groups[index]
}
