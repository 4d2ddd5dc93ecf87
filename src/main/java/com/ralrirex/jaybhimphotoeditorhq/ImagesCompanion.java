/*
 * Empty type with no members; its byte constructor ignores the argument.
 */
package com.ralrirex.jaybhimphotoeditorhq;

public final class ImagesCompanion {
    private ImagesCompanion() {
    }

    public ImagesCompanion(byte ignored) {
        this();
    }
}
