/*
 * Provides an OkHttp request body holding a fixed ByteString and media type. The declared length
 * is the ByteString's size, and writeTo sends those same bytes.
 */
package app.payload

import okhttp3.MediaType as PayloadSchema
import okhttp3.RequestBody as PayloadBody
import okio.BufferedSink as ByteSink
import okio.ByteString as ByteBlock

class TypedPayload(val payload: ByteBlock, @JvmField val schema: PayloadSchema) : PayloadBody() {
    override fun contentLength(): Long {
        return payload.size.toLong()
    }

    override fun contentType(): PayloadSchema {
        return schema
    }

    override fun writeTo(g: ByteSink) {
        g.write(payload)
    }
}
