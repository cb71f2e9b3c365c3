/*
 * Declares attach, detach and update callbacks, and a holder whose renderer starts null.
 */
package texture

import io.flutter.embedding.engine.renderer.k

interface TextureListener {
    fun onAttached(key: k)

    fun onDetached()

    fun onUpdate()
}

class TextureHolder {
    var renderer: k? = null
}
