/*
 * Supplies two lazily built lists of gradient backgrounds: a fixed set of GradientColor entries
 * built in code, and AssetItem entries pointing at image files in the APK's gradients asset
 * folder. Each GradientColor pairs a small integer with an ordered list of two to four colors
 * parsed from hex strings. Each getter fills its own ArrayList field only while that list is
 * empty, then returns that same list instance on every call, so entries are built once per
 * provider and shared by all callers. The two lists are independent, so no call order between the
 * getters is needed, and the Context is used only to reach the asset manager.
 */
package app.data2

import android.content.Context
import android.graphics.Color
import app.collage.data.AssetItem
import app.collage.data.GradientColor

/**
 * Only getAssetGradients uses the Context, to reach context.assets; getGradientItems never touches
 * it. One provider instance owns both caches, so two providers built from the same Context each
 * parse and list everything separately.
 */
class GradientProvider(private val context: Context) {
    /**
     * Cache for the built-in gradients, where an empty list means not yet built. getGradientItems
     * hands out this list directly, so anything a caller adds, removes or clears here changes what
     * later calls see. A caller that empties it causes a full rebuild on the next call.
     */
    private val gradientItems = ArrayList<GradientColor>()

    /**
     * Cache for the asset-backed entries, one AssetItem per name returned by the asset listing.
     * Like gradientItems, it is returned as is rather than copied.
     */
    private val assetGradients = ArrayList<AssetItem>()

    // Built-in gradients, filled on first call
    fun getGradientItems(): Any {
        // Emptiness is the only built-yet flag. The 70 add calls below run once, in source order,
        // and any later call skips straight to the return. The declared return type is Any, so
        // callers get no element type and must cast the result to a list of GradientColor to use
        // it.
        if (gradientItems.isEmpty()) {
            // Each entry passes a first argument, which in this list takes only the values 0, 1, 2
            // and 3, together with an ordered list of colors from Color.parseColor. Every string
            // is six-digit #RRGGBB, which parseColor turns into an opaque ARGB int. A malformed
            // string would throw IllegalArgumentException out of this method, and any entries
            // added before it would stay, so the non-empty check would skip the rest on later
            // calls. This entry is index 0.
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#F0F0F0"), Color.parseColor("#8E8E8E"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#000000"), Color.parseColor("#434343"))
                )
            )
            // Index 2, the first entry whose first argument is 2. Its second color string also
            // appears in index 4, so color lists are not unique across entries either.
            gradientItems.add(
                GradientColor(
                    2,
                    listOf(Color.parseColor("#FF9A9E"), Color.parseColor("#FAD0C4"))
                )
            )
            // Index 3. Its first argument is 0 again, the same as index 0, so the first argument
            // does not identify an entry; only its position in the list does.
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#D4FC79"), Color.parseColor("#96E6A1"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#FFD1FF"), Color.parseColor("#FAD0C4"))
                )
            )
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(Color.parseColor("#FFECD2"), Color.parseColor("#FCB69F"))
                )
            )
            // Index 6 and the first entry with four colors. The code keeps each color list in the
            // order written, so reordering the strings changes the sequence handed to
            // GradientColor, not just which colors it holds.
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(
                        Color.parseColor("#FF8177"),
                        Color.parseColor("#FF8C7F"),
                        Color.parseColor("#CF556C"),
                        Color.parseColor("#B12A5B")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#5EE7DF"), Color.parseColor("#B490CA"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#E5B2CA"), Color.parseColor("#7028E4"))
                )
            )

            // Index 9. The blank lines between some adds only group the source and have no effect
            // on the list.
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#FFF35B"), Color.parseColor("#EE9F4D"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#BAC8E0"), Color.parseColor("#6A85B6"))
                )
            )

            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#FF0844"), Color.parseColor("#FFB199"))
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#24D292"), Color.parseColor("#D558C8"))
                )
            )
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(Color.parseColor("#F9D423"), Color.parseColor("#FF4E50"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#FECFEF"), Color.parseColor("#FF989C"))
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#F7CE68"), Color.parseColor("#FBAB7E"))
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#A1C4FD"), Color.parseColor("#C2E9FB"))
                )
            )

            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#FBC2EB"), Color.parseColor("#A18CD1"))
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#84FAB0"), Color.parseColor("#8FD3F4"))
                )
            )

            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#E2EBF0"), Color.parseColor("#CFD9DF"))
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#A6C0FE"), Color.parseColor("#F68084"))
                )
            )

            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#F093FB"), Color.parseColor("#F5576C"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#A8EDEA"), Color.parseColor("#FED6E3"))
                )
            )
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(Color.parseColor("#FA709A"), Color.parseColor("#FEE140"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#30CFD0"), Color.parseColor("#330867"))
                )
            )
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(Color.parseColor("#43E97B"), Color.parseColor("#38F9D7"))
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#46AEF7"), Color.parseColor("#16D9E3"))
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#667EEA"), Color.parseColor("#764BA2"))
                )
            )

            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#89F7FE"), Color.parseColor("#66A6FF"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#2AF598"), Color.parseColor("#009EFD"))
                )
            )
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(Color.parseColor("#B465DA"), Color.parseColor("#EE609C"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#D1FDFF"), Color.parseColor("#FDDB92"))
                )
            )
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(Color.parseColor("#6A11CB"), Color.parseColor("#2575FC"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#3CBA92"), Color.parseColor("#0BA360"))
                )
            )
            gradientItems.add(
                GradientColor(
                    2,
                    listOf(Color.parseColor("#13547A"), Color.parseColor("#80D0C7"))
                )
            )
            gradientItems.add(
                GradientColor(
                    2,
                    listOf(Color.parseColor("#5B247A"), Color.parseColor("#1BCEDF"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#F6F3FF"), Color.parseColor("#CD9CF2"))
                )
            )
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(Color.parseColor("#00B7FF"), Color.parseColor("#FFFFC7"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#622774"), Color.parseColor("#C53364"))
                )
            )
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(Color.parseColor("#65799B"), Color.parseColor("#5E2563"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#453A94"), Color.parseColor("#F43B47"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#DEECDD"), Color.parseColor("#C1DFC4"))
                )
            )
            // Index 42, a three-color list whose first and last strings are identical, so the
            // sequence begins and ends on the same color with a different one between them. Index
            // 61 repeats this pattern.
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#FF758E"),
                        Color.parseColor("#F9F474"),
                        Color.parseColor("#FF758E")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#D43F8D"), Color.parseColor("#0250C5"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#F7C978"),
                        Color.parseColor("#F18271"),
                        Color.parseColor("#7B5FAC"),
                        Color.parseColor("#3F51B1")
                    )
                )
            )
            // Index 45. Three- and four-color entries become common from here on, but every entry
            // still has at least two colors.
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(
                        Color.parseColor("#2CD8D5"),
                        Color.parseColor("#C5C1FF"),
                        Color.parseColor("#FFBAC3")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(
                        Color.parseColor("#FFF800"),
                        Color.parseColor("#FF1361"),
                        Color.parseColor("#44107A"),
                        Color.parseColor("#231557")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(Color.parseColor("#57CA85"), Color.parseColor("#184E68"))
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(
                        Color.parseColor("#1EECFF"),
                        Color.parseColor("#6297DB"),
                        Color.parseColor("#77FFD2")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(
                        Color.parseColor("#65379B"),
                        Color.parseColor("#886AEA"),
                        Color.parseColor("#6457C6")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#D4FFEC"),
                        Color.parseColor("#57F2CC"),
                        Color.parseColor("#4596FB")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(
                        Color.parseColor("#7742B2"),
                        Color.parseColor("#F180FF"),
                        Color.parseColor("#8BDBFD")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(
                        Color.parseColor("#FF3CAC"),
                        Color.parseColor("#562B7C"),
                        Color.parseColor("#2B86C5")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(
                        Color.parseColor("#4CC3FF"),
                        Color.parseColor("#7C64D5"),
                        Color.parseColor("#FF057C")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#69EACB"),
                        Color.parseColor("#EACCF8"),
                        Color.parseColor("#6654F1")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#FFE682"),
                        Color.parseColor("#1CCDAA"),
                        Color.parseColor("#33A6F4")
                    )
                )
            )
            // Index 56, the last four-color entry. It is one of five entries whose first argument
            // is 2, at indices 2, 34, 35, 56 and 62.
            gradientItems.add(
                GradientColor(
                    2,
                    listOf(
                        Color.parseColor("#3D3393"),
                        Color.parseColor("#2B76B9"),
                        Color.parseColor("#2CACD1"),
                        Color.parseColor("#35EB93")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(Color.parseColor("#92FE9D"), Color.parseColor("#00C9FF"))
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(Color.parseColor("#21D4FD"), Color.parseColor("#B721FF"))
                )
            )

            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#6713D2"),
                        Color.parseColor("#CC208E"),
                        Color.parseColor("#ACD7FF")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    3,
                    listOf(Color.parseColor("#00DBDE"), Color.parseColor("#FC00FF"))
                )
            )
            gradientItems.add(
                GradientColor(
                    0,
                    listOf(
                        Color.parseColor("#5D9FFF"),
                        Color.parseColor("#D1E8FF"),
                        Color.parseColor("#5D9FFF")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    2,
                    listOf(Color.parseColor("#E8198B"), Color.parseColor("#C7EAFD"))
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#321575"),
                        Color.parseColor("#8D0B93"),
                        Color.parseColor("#FF057C")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#4801FF"),
                        Color.parseColor("#29B7BA"),
                        Color.parseColor("#AC32E4")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#FFFFB8"),
                        Color.parseColor("#7FF2C6"),
                        Color.parseColor("#50CCFF")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#FBFBD5"),
                        Color.parseColor("#EF4AE1"),
                        Color.parseColor("#6608A4")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#FCAD44"),
                        Color.parseColor("#FD2C20"),
                        Color.parseColor("#5939B2")
                    )
                )
            )
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#FF7D4C"),
                        Color.parseColor("#86B2FE"),
                        Color.parseColor("#DF26DB")
                    )
                )
            )
            // Index 69, the last entry, so a filled list always has size 70. Adding or removing an
            // entry anywhere above shifts the index of every entry after it, while adding one
            // after this line appends without moving any.
            gradientItems.add(
                GradientColor(
                    1,
                    listOf(
                        Color.parseColor("#FF7BC5"),
                        Color.parseColor("#B2EC8D"),
                        Color.parseColor("#54A6FB")
                    )
                )
            )

        }
        // Returns the backing ArrayList itself, not a copy, and the same instance on every call
        // after the first.
        return gradientItems
    }


    // Gradient images bundled under assets/gradients/, listed on first call
    fun getAssetGradients(): Any {
        // If the asset folder lists no names, this list stays empty, so every later call lists the
        // folder again instead of using a cached result.
        if (assetGradients.isEmpty()) {
            assetGradients.addAll(
                context.assets.list("gradients/")
                    ?.toList()
                    ?.map { AssetItem("file:///android_asset/gradients/$it") }
                    ?: listOf()
            )
        }

        // Like getGradientItems, this returns the cached list itself, typed as Any. Mutating it
        // changes later results, and clearing it triggers a fresh listing on the next call.
        return assetGradients
    }
}
