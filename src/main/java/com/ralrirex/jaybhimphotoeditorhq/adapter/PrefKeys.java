/*
 * Static getter returns ImagesAdapter's tag and ignores its argument; the byte constructor calls
 * the private one.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter;

public final class PrefKeys {
    public static final String getPrefKey(PrefKeys companion) {
        return ImagesAdapter.getTAG();
    }

    private PrefKeys() {
    }

    public PrefKeys(byte b) {
        this();
    }
}
