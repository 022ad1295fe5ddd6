/*
 * Contract for objects that expose an integer identity through getIdentity.
 */
package com.cytetec.interfaces;

public interface HasId {
    int getIdentity();
}
