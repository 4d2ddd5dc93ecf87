/*
 * Shows the apps carried in the launching intent as a three-column grid, titled with the category
 * string and with an up arrow in the action bar. AppListAdapter gets this activity as its
 * AppSelectionListener, so a tap comes back through onAppSelected, and its package name goes to
 * openStoreListing.
 */
package com.ralrirex.jaybhimphotoeditorhq

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.ralrirex.jaybhimphotoeditorhq.adapter.AppListAdapter
import com.ralrirex.jaybhimphotoeditorhq.listener.AppSelectionListener
import com.ralrirex.jaybhimphotoeditorhq.model.AppModel

/**
 * Lists one promotion category's apps ("app_list"), titled with the category; a tap opens the
 * app's store listing.
 */
class AppsActivity : BaseActivity(), AppSelectionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images)
        title = intent.getStringExtra("category")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing app_list extra reads as null, and that null goes to AppListAdapter as is.
        @Suppress("UNCHECKED_CAST")
        val apps = intent.getSerializableExtra("app_list") as List<AppModel>?
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = AppListAdapter(this, apps)
    }

    override fun onAppSelected(appModel: AppModel) {
        openStoreListing(appModel.packagename)
    }

    override fun onAppsSelected(list: List<AppModel>, str: String) {}
}
