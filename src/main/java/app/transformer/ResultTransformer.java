package app.transformer;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;

/**
 * Passes an export result on as it is (ElriTecBinding's close button): the caller adds the
 * schedulers and the loading state around it.
 */
public final class ResultTransformer<T> implements MaybeTransformer<T, T> {
    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream;
    }
}
