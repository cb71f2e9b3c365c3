/*
 * A stateless singleton that StreamChannel uses to decode incoming calls and to encode replies and
 * events. Values recurse through lists and maps, and decodeCall reads what encodeCall writes.
 */
package videoplayer

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer

// Tagged binary values (null, boolean, int, long, double, string, list, map). A call is its method
// name then its arguments; a success reply is 0 then the value.
class EventCodec private constructor() {
    fun encodeCall(method: String, arguments: Any?): ByteBuffer = pack { write(it, method); write(it, arguments) }

    fun decodeCall(message: ByteBuffer): Pair<String, Any?> {
        val input = unpack(message)
        // as binds tighter than to, so the first value must be a string or a ClassCastException
        // follows; the two reads run in order.
        return read(input) as String to read(input)
    }

    /**
     * The status byte is raw, not tagged: encodeSuccess(null) is two bytes, 0 then the N tag.
     */
    fun encodeSuccess(value: Any?): ByteBuffer = pack { it.writeByte(0); write(it, value) }

    private fun pack(body: (DataOutputStream) -> Unit): ByteBuffer {
        val bytes = ByteArrayOutputStream()
        body(DataOutputStream(bytes))
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    private fun unpack(buffer: ByteBuffer): DataInputStream {
        // get advances the buffer to its limit, so unpacking the same buffer again without
        // rewinding yields no bytes.
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return DataInputStream(ByteArrayInputStream(bytes))
    }

    private fun write(out: DataOutputStream, value: Any?) {
        when (value) {
            null -> out.writeByte('N'.code)
            is Boolean -> { out.writeByte('Z'.code); out.writeBoolean(value) }
            is Int -> { out.writeByte('I'.code); out.writeInt(value) }
            is Long -> { out.writeByte('J'.code); out.writeLong(value) }
            is Double -> { out.writeByte('D'.code); out.writeDouble(value) }
            is String -> { out.writeByte('S'.code); out.writeUTF(value) }
            is List<*> -> { out.writeByte('L'.code); out.writeInt(value.size); value.forEach { write(out, it) } }
            is Map<*, *> -> {
                out.writeByte('M'.code)
                out.writeInt(value.size)
                value.forEach { (k, v) -> write(out, k); write(out, v) }
            }
            else -> throw IllegalArgumentException("Unsupported value: $value")
        }
    }

    /**
     * Mirrors write; maps keep insertion order, a duplicate key keeps its last value, and an
     * unknown tag or truncated input throws.
     */
    private fun read(input: DataInputStream): Any? = when (val tag = input.readByte().toInt().toChar()) {
        'N' -> null
        'Z' -> input.readBoolean()
        'I' -> input.readInt()
        'J' -> input.readLong()
        'D' -> input.readDouble()
        'S' -> input.readUTF()
        'L' -> List(input.readInt()) { read(input) }
        'M' -> (0 until input.readInt()).associate { read(input) to read(input) }
        else -> throw IllegalArgumentException("Unknown tag: $tag")
    }

    companion object {
        @JvmField
        val instance = EventCodec()
    }
}
