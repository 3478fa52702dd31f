package app.router2.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the azeroth (router) endpoints: result code, message and data, read and written
 * field by field (see ResponseMapper).
 */
public class ApiResponse<T> {
    @SerializedName("result")
    public int resultCode;

    @SerializedName("error_msg")
    public String message;

    @SerializedName("data")
    public T data;
}
