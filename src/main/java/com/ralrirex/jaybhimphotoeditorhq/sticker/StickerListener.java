/*
 * Callbacks from StickerView for delete taps, topRect taps, consumed touches and touch end.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

public interface StickerListener {
    void onDelete();

    void onSelected(StickerView stickerView);

    void onTouched(StickerView stickerView);

    void onTouchUp();
}
