/*
 * Callbacks for a position change and for choosing a NaiveUser along with an integer.
 */
package com.ralrirex.jaybhimphotoeditorhq.listener;

import com.ralrirex.jaybhimphotoeditorhq.model.NaiveUser;

public interface UserSelectionListener {
    void onPositionChanged(int i);

    void onUserSelected(NaiveUser naiveUser, int i);
}
