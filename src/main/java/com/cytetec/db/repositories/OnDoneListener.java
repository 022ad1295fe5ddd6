/*
 * A callback pair: onDone gets a success flag and data, onFail an error message.
 */
package com.cytetec.db.repositories;

public interface OnDoneListener<T> {
    void onDone(boolean success, T data);
    void onFail(String error);
}
