/*
 * Holds a single string id; it is not a data class, so equality is by reference.
 */
package tracks

class TrackSet(val id: String)
