package app.collage.data

import serialization.FieldKey

/**
 * The URI is kept as a String, serialized under "uri" rather than "uriString".
 */
data class UriItem(
    @field:FieldKey("uri")val uriString:String,
    @field:FieldKey("name")val name:String,
    @field:FieldKey("bucket_name")val bucketName:String
)
