package media

import h3.f_2

class NamedHolder(s: String, private val label: String) : f_2(s) {

    /**
     * Always returns the constructor's label, whatever s is.
     */
    override fun c(): String = label
}
