/*
 * Class with no fields or behaviour; both constructors do nothing, the byte one just calling the
 * private one.
 */
package com.ralrirex.jaybhimphotoeditorhq;

public final class UnitMarker {
    private UnitMarker() {
    }

    public /* synthetic */ UnitMarker(byte b) {
        this();
    }
}
