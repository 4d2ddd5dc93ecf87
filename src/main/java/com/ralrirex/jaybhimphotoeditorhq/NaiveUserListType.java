/*
 * Gson TypeToken subclass that captures List<NaiveUser>, keeping the element type available at
 * runtime.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import com.google.gson.reflect.TypeToken;
import com.ralrirex.jaybhimphotoeditorhq.model.NaiveUser;

import java.util.List;

public final class NaiveUserListType extends TypeToken<List<NaiveUser>> {
    NaiveUserListType() {
    }
}
