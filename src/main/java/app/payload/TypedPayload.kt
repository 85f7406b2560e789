package app.payload

import app.bytes.ByteBlock
import app.bytes.ByteSink

class TypedPayload(val payload: ByteBlock, @JvmField val schema: PayloadSchema) : PayloadBody() {
    override fun getLength(): Long {
        // The reported length is always the block's size, the same bytes writeTo emits.
        return payload.size()
    }

    override fun getSchema(): PayloadSchema {
        return schema
    }

    override fun writeTo(g: ByteSink) {
        g.write(payload)
    }
}
