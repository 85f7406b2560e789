package app.text.layout2;

import function.Function1;

/**
 * Maps an index to that line in uppercase using the default locale; an out-of-range index throws.
 */
public final class UpperCaseMapper implements Function1 {
    public final TextLineList source;

    public UpperCaseMapper(TextLineList textLineList) {
        this.source = textLineList;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((String) this.source.get(((Integer) obj).intValue())).toUpperCase();
    }
}
