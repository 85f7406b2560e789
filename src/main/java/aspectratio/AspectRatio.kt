package aspectratio

/**
 * Aspect ratios offered by the ratio pickers; [width] / [height] is the ratio. ASPECT_FREE keeps
 * the source's own shape (1:1 as a value).
 */
enum class AspectRatio(val width: Float, val height: Float) {
    ASPECT_FREE(1f, 1f),
    ASPECT_INS_1_1(1f, 1f),
    ASPECT_INS_4_5(4f, 5f),
    ASPECT_INS_STORY(9f, 16f),
    ASPECT_5_4(5f, 4f),
    ASPECT_3_4(3f, 4f),
    ASPECT_4_3(4f, 3f),
    ASPECT_FACE_POST(1.91f, 1f),
    ASPECT_FACE_COVER(2.7f, 1f),
    ASPECT_PIN_POST(2f, 3f),
    ASPECT_3_2(3f, 2f),
    ASPECT_9_16(9f, 16f),
    ASPECT_16_9(16f, 9f),
    ASPECT_1_2(1f, 2f),
    ASPECT_YOU_COVER(16f, 9f),
    ASPECT_TWIT_POST(16f, 9f),
    ASPECT_TWIT_HEADER(3f, 1f),
    ASPECT_A_4(1f, 1.414f),
    ASPECT_A_5(1.414f, 1f);

    val widthRatio: Float
        get() = width

    val heightRatio: Float
        get() = height
}
