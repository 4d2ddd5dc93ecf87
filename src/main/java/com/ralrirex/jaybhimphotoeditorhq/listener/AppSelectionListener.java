/*
 * Callbacks for choosing one AppModel or a named group of them; SectionClickListener uses the
 * group form.
 */
package com.ralrirex.jaybhimphotoeditorhq.listener;

import com.ralrirex.jaybhimphotoeditorhq.model.AppModel;

import java.util.List;

public interface AppSelectionListener {
    void onAppSelected(AppModel appModel);

    void onAppsSelected(List<AppModel> list, String str);
}
