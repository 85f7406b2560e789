/*
 * Pairs an OkHttp Response with a body of type T. isSuccessful and toString both answer from the
 * wrapped response, and the constructor casts the body to T without checking it.
 */
package app.net;

import okhttp3.Response;

/**
 * {@link RawResponse} 封装
 */
public final class ApiResponse<T> {

    public final Response rawResponse;
    public final T body;

    public ApiResponse(Response rawResponse, Object body) {
        this.rawResponse = rawResponse;
        this.body = (T) body;
    }

    /**
     * 配置一个成功的响应
     */
    public static <T> ApiResponse<T> success(T bodyt, Response rawResponsee) {
        // Rejects any response whose code is outside 200 to 299, so an instance built here always
        // reports isSuccessful() as true.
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
