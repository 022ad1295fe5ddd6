/*
 * Single-method callback that receives one result of type T when work completes.
 */
package com.cytetec.interfaces;

public interface Listener<T> {
    void onDone(T t);
}
