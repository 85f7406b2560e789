/*
 * Enum of text template kinds, each tied to an id string. fromTypeId maps an id back by a
 * case-insensitive scan in declaration order, so "TYPE_3" finds BLOCKS_LIGHT, and an unknown id
 * returns null.
 */
package app.font.model;

public enum TextType {
    BLOCKS("type_1"),
    BLOCK_CONDENSED("type_2"),
    BLOCKS_LIGHT("type_3"),
    CELEBRATE_SIMPLE("type_4"),
    EQUAL_WIDTH("type_5"),
    ROTATED("type_6"),
    MASKED("type_7"),
    SUNSHINE("type_8"),
    MASKED_BADGE("type_9"),
    MASKED_SPEED_BUBBLE("type_10"),
    MASKED_SPEED_BUBBLE_COMIC("type_11"),
    BLUE_FRIDAY("type_12"),
    EQUAL_WIDTH_FAT("type_13"),
    MULTILINE("type_14");

    public final String typeId;

    TextType(String str) {
        this.typeId = str;
    }

    public static TextType fromTypeId(String str) {
        for (TextType textType : values()) {
            if (textType.typeId.equalsIgnoreCase(str)) {
                return textType;
            }
        }
        // Callers must handle null, which is also the result for a null argument because
        // equalsIgnoreCase(null) is false.
        return null;
    }

    /** The same lookup as fromTypeId. */
    public static TextType fromId(String str) {
        return fromTypeId(str);
    }
}
