/*
 * Export height caps; AUTO has no fixed height and stores -1.
 */
package app.model2

enum class ResolutionPreset(val maxHeight: Int, val label: String) {
    AUTO(-1, "Auto (Device Screen)"),
    FULL_HD(1920, "Full HD (1920px)"),
    HD(1080, "HD (1080px)"),
    HQ(720, "HQ (720px)"),
    SD(480, "SD (480px)"),
}
