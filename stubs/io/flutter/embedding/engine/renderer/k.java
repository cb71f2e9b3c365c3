// Stand-in for the Flutter engine's renderer handle; the engine itself is not here.
package io.flutter.embedding.engine.renderer;

public class k
{
}
