/*
 * Types for a token reply and a failure, plus the callback that receives them. Every field is
 * nullable.
 */
package auth

interface TokenCallback {
    fun onTokenResult(reply: TokenReply?, failure: AuthFailure?)
}

class TokenReply(val accessToken: String?, val idToken: String?, val refreshToken: String?)

class AuthFailure(val error: String?, val errorDescription: String?)
