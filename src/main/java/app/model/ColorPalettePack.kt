/*
 * Gson-mapped pack with a private name and items as nested string lists.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ColorPalettePack(
    @SerializedName("name")
    private var name: String,
    @SerializedName("items")
    var items: List<List<String>>
)
