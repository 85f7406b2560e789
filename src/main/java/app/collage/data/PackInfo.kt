package app.collage.data

import ka.b_2

class PackInfo {
    @b_2("id") var id: String? = null
    @b_2("name") var displayName: String? = null
    @b_2("path") var path: String? = null
    @b_2("unlock_type") var unlockType: String? = null
    @b_2("free_number") var freeNumber: Int = 0
    @b_2("data") var data: List<String>? = null
    /**
     * tag has no mapped name, unlike every other field here.
     */
    var tag: String? = null
}
