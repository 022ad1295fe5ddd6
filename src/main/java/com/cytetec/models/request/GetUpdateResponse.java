/*
 * Reports whether an update check succeeded, whether updating is required and the latest version
 * number.
 */
package com.cytetec.models.request;

public class GetUpdateResponse {
    boolean result;
    boolean required;
    int lastVersion;

    public boolean isResult() {
        return result;
    }

    public boolean isRequired() {
        return required;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    /**
     * Only lastVersion has a setter; result and required can be set only from this package or by
     * reflection-based deserialization.
     */
    public GetUpdateResponse setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
        return this;
    }
}
