package arrays;

import java.util.ArrayList;
import java.util.List;

/** List helpers of the text-template styles. */
public final class TemplateUtils {
    private TemplateUtils() {
    }

    /** A new list with the items in iteration order. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
