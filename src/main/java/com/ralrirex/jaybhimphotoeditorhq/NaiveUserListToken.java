/*
 * Gson type token that captures List<NaiveUser>, so lists deserialize with their element type.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import com.google.gson.reflect.TypeToken;
import com.ralrirex.jaybhimphotoeditorhq.model.NaiveUser;

import java.util.List;

public final class NaiveUserListToken extends TypeToken<List<NaiveUser>> {
    NaiveUserListToken() {
    }
}
