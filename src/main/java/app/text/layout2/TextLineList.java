/*
 * List of text lines with helpers for total character count, a lowercased copy, and merging lines
 * into a given number of space-joined groups.
 */
package app.text.layout2;


import function.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TextLineList extends ArrayList<String> {
    public TextLineList() {}

    /**
     * Fills i entries by calling the function with each index from 0 to i-1, in order.
     */
    public TextLineList(int i, Function1<Integer, String> function1) {
        super(i);
        for (int i2 = 0; i2 < i; i2++) {
            add(function1.invoke(i2));
        }
    }

    public TextLineList(Collection<String> collection) {
        super(collection);
    }

    /**
     * Counts characters only; no separators are added between lines.
     */
    public final int totalLength() {
        int i = 0;
        for (String str : this) {
            i += str.length();
        }
        return i;
    }


    public final TextLineList lowerCaseCopy() {
        return new TextLineList(size(), new LowerCaseMapper(this));
    }

    // 将各行尽量平均地合并为 i 段，段内以空格连接
    public final List<String> splitEvenly(int i) {
        ArrayList arrayList = new ArrayList(i);
        int size = size();
        int i2 = size / i;
        int i3 = size % i;
        int i4 = 0;
        for (int i5 = 0; i5 < i; i5++) {
            StringBuilder sb = new StringBuilder();
            // The first size % i groups take one extra line; min caps the end index at size.
            int min = Math.min((i5 < i3 ? 1 : 0) + i2 + i4, size);
            for (int i6 = i4; i6 < min; i6++) {
                // Prepends a space to every line except the first in its group.
                sb.append(i6 == i4 ? get(i6) : new StringBuilder(" ").append(get(i6)).toString());
            }
            arrayList.add(sb.toString());
            i4 = min;
        }
        return arrayList;
    }
}
