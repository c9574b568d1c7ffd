package com.ralnedex.lingoskill.http.object;

/**
 * A reply of the app's API as ApiClient.parseResponse hands it on: the HTTP code and message, and
 * the body as text (decrypted when it came encrypted).
 */
public class LingoResponse {
    private int code;
    private String message;
    private String body;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getBody() {
        return this.body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
