/*
 * Generic envelope that every answer type extends with its own Data. The fields have no setters
 * and are filled only by deserialization, so any absent key stays null.
 */
package com.zenvonex.matka.responseclass;

/** What every server answer holds: status, code, message and its data. */
public class BaseResponse<T> {
    private String status, code, message;
    private T data;

    public String getStatus() { return status; }
    public String getCode() { return code; }
    public String getMessage() { return message; }
    public T getData() { return data; }
}
