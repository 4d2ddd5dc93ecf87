/*
 * Callback that receives a new integer index.
 */
package com.ralrirex.jaybhimphotoeditorhq.listener;

public interface IndexChangeListener {
    void onIndexChanged(int i);
}
