package protobytes

/** A read-only sequence of bytes (a protobuf ByteString as the text escaper reads it). */
interface ByteSequence {
    fun size(): Int
    fun byteAt(index: Int): Byte
}
