/*
 * Holds a URI as a string, together with a name and a bucket name.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class UriItem(
    @field:SerializedName("uri")val uriString:String,
    @field:SerializedName("name")val name:String,
    @field:SerializedName("bucket_name")val bucketName:String
)
