package app.net;

import payload.RawResponse;

/**
 * {@link RawResponse} 封装
 */
public final class ApiResponse<T> {

    public final RawResponse rawResponse;
    public final T body;

    public ApiResponse(RawResponse rawResponse, Object body) {
        this.rawResponse = rawResponse;
        // Unchecked cast: a body of the wrong type is not caught here and fails only where body is
        // later read as T.
        this.body = (T) body;
    }

    /**
     * 配置一个成功的响应
     */
    public static <T> ApiResponse<T> success(T bodyt, RawResponse rawResponsee) {
        // Fails fast instead of wrapping a failed raw response as a success.
        if (!rawResponsee.isSuccessful())
            throw new IllegalArgumentException("rawResponse must be successful response");

        ApiResponse<T> response = new ApiResponse<>(rawResponsee, bodyt);
        return response;
    }

    /** @see RawResponse#isSuccessful() */
    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    @Override
    public String toString() {
        return rawResponse.toString();
    }
}
