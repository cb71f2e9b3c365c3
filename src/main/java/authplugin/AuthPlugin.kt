/*
 * Holds the host's pending result. Each finish call delivers to it once and then clears it, so
 * later calls find null and do nothing.
 */
package authplugin

import auth.AuthFailure
import auth.TokenReply

// Hands each outcome once to the result the host left pending.
class AuthPlugin(var pendingResult: Result?) {
    interface Result {
        fun success(value: Any?)
        fun error(code: String, message: String?, details: Any?)
    }

    fun finishWithSuccess(value: Any?) {
        pendingResult?.success(value)
        pendingResult = null
    }

    fun finishWithError(failure: AuthFailure?, code: String, message: String?) {
        // The details argument carries the failure's error code, or null when there is no failure.
        pendingResult?.error(code, message, failure?.error)
        pendingResult = null
    }

    companion object {
        /**
         * Kotlin's Map plus lets later entries win, so an extra key named like a token replaces
         * that token. A null extra adds nothing.
         */
        @Suppress("UNUSED_PARAMETER")
        fun toResultMap(plugin: AuthPlugin, reply: TokenReply, extra: Map<String, Any?>?): Map<String, Any?> =
            mapOf(
                "accessToken" to reply.accessToken,
                "idToken" to reply.idToken,
                "refreshToken" to reply.refreshToken,
            ) + extra.orEmpty()
    }
}
