/*
 * Error passed to ResponseResolver.failure: the API status or HTTP code with its message, or code
 * 0 with the exception message on a network failure.
 */
package com.mivalio.retrofit2;

public class APIError {
    private final int statusCode;
    private final String message;

    public APIError(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
