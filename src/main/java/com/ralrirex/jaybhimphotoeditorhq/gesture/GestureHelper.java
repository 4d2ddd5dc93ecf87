/*
 * Has no members besides two empty constructors, and the byte argument is ignored.
 */
package com.ralrirex.jaybhimphotoeditorhq.gesture;

public final class GestureHelper {
    private GestureHelper() {
    }

    public GestureHelper(byte b) {
        this();
    }
}
