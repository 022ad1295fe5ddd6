/*
 * Callback that passes a success flag, a typed result and the response together.
 */
package com.cytetec.interfaces;

public interface ResponseListener<T, R> {
    void onDone(boolean success, T result, R response);
}
