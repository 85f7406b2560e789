/*
 * Glide URL that is cached under a given label rather than its URL.
 */
package media

import com.bumptech.glide.load.model.GlideUrl

class NamedHolder(s: String, private val label: String) : GlideUrl(s) {

    override fun getCacheKey(): String = label
}
