/*
 * Index-to-string function for TextLineList.lowerCaseCopy; returns the lowercased line at that
 * index, using the default locale.
 */
package app.text.layout2;

import function.Function1;

public final class LowerCaseMapper implements Function1 {
    public final TextLineList source;
    public LowerCaseMapper(TextLineList textLineList) {
        this.source = textLineList;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((String) this.source.get(((Integer) obj).intValue())).toLowerCase();
    }
}
