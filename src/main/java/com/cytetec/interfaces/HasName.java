/*
 * Contract for objects that expose a display name through getNameText.
 */
package com.cytetec.interfaces;

public interface HasName {
    String getNameText();
}
