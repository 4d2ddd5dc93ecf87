/*
 * Activity listing the image files found by AppFileHelper in a fixed-column grid and opening the
 * full-screen viewer when a cell is tapped. Column width is derived once in onCreate from the
 * screen width and the density-scaled padding, and that same padding serves as the grid's outer
 * padding and both spacings, so columns and gaps add up to about the screen width.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;

import com.ralrirex.jaybhimphotoeditorhq.adapter.AppImageAdapter;
import com.ralrirex.jaybhimphotoeditorhq.helper.AppFileHelper;
import com.ralrirex.jaybhimphotoeditorhq.helper.GridConstants;
import com.ralrirex.jaybhimphotoeditorhq.model.FileModel;

import java.util.ArrayList;

public class GridViewActivity extends BaseActivity {
    private ArrayList<FileModel> files = new ArrayList<>();
    private int columnWidth;
    private GridView gridView;
    private AppImageAdapter adapter;
    private AppFileHelper fileHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_grid_view);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        View view = this.findViewById(R.id.grid_view);
        this.gridView = (GridView)view;
        this.fileHelper = new AppFileHelper(this);
        Resources resources = this.getResources();
        // The grid padding is in dip and becomes pixels for this screen density.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, GridConstants.getGridPadding(), resources.getDisplayMetrics());
        float availableWidth = (float)this.fileHelper.getScreenWidth();
        // One gap before each column plus one after the last, hence columns + 1.
        float gapCount = GridConstants.getNumColumns() + 1;
        availableWidth -= padding * gapCount;
        // Example: width 1080 px, 3 columns, padding 16 px gives 1080 - 16*4 = 1016, and 1016 / 3
        // truncates to 338.
        this.columnWidth = (int)(availableWidth / GridConstants.getNumColumns());
        this.gridView.setNumColumns(GridConstants.getNumColumns());
        this.gridView.setColumnWidth(this.columnWidth);
        // NO_STRETCH keeps the computed width instead of letting GridView spread leftover pixels
        // into the columns.
        this.gridView.setStretchMode(GridView.NO_STRETCH);
        this.gridView.setPadding((int)padding, (int)padding, (int)padding, (int)padding);
        this.gridView.setHorizontalSpacing((int)padding);
        this.gridView.setVerticalSpacing((int)padding);
        this.files = this.fileHelper.listImageFiles();
        this.adapter = new AppImageAdapter(this, this.files, this.columnWidth);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new GridItemClickListener(this));
    }
}
