/*
 * Static getter returns FilesAdapter's tag and ignores its argument; the byte constructor just
 * calls the private one.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter;

public final class DialogMessages {
    public static final String getDialogMessage(DialogMessages companion) {
        return FilesAdapter.getTAG();
    }

    private DialogMessages() {
    }

    public DialogMessages(byte b) {
        this();
    }
}
