/*
 * Declares callbacks for a result code with optional data and for a diagnostic.
 */
package profiling

interface InstallDiagnostics {
    fun onResultReceived(resultCode: Int, resultData: Any?)

    fun onDiagnosticReceived()
}
