/*
 * Static getter returns CustomPromotionAdapter's tag and ignores its argument; the byte
 * constructor calls the private one.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter;

public final class MenuLabels {
    public static final String getMenuLabel(MenuLabels companion) {
        return CustomPromotionAdapter.getTAG();
    }

    private MenuLabels() {
    }

    public MenuLabels(byte b) {
        this();
    }
}
