// Stand-in for the SimpleDialogFragments colour dialog library (not served): a small working
// colour picker. A tap on a swatch, or a custom "#RRGGBB" code when allowed, goes to the host
// activity as SimpleColorDialogcolor with which = -1.
package eltos.simpledialogfragment.color;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import eltos.simpledialogfragment.SimpleDialog;

public class SimpleColorDialog extends SimpleDialog<SimpleColorDialog> {
    public static final String COLOR = "SimpleColorDialogcolor";
    /**
     * A fixed palette; the library lets callers set their own colours.
     */
    static final int[] SWATCHES = {
            0xFF000000, 0xFFFFFFFF, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548};

    public static SimpleColorDialog build() {
        return new SimpleColorDialog();
    }

    public SimpleColorDialog allowCustom(boolean allow) {
        getArgs().putBoolean("custom", allow);
        return this;
    }

    void pick(int color) {
        Bundle extras = new Bundle();
        extras.putInt(COLOR, color);
        deliver(OnDialogResultListener.BUTTON_POSITIVE, extras);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(6);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int color : SWATCHES) {
            View swatch = new View(getActivity());
            swatch.setBackgroundColor(color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(v -> pick(color));
            grid.addView(swatch);
        }
        content.addView(grid);
        // Custom colours come from typed text parsed by Color.parseColor, where the library opens
        // a full colour picker; bad text only marks the field.
        if (getArgs().getBoolean("custom")) {
            EditText code = new EditText(getActivity());
            code.setHint("#RRGGBB");
            content.addView(code);
            Button use = new Button(getActivity());
            use.setText("Use");
            use.setOnClickListener(v -> {
                try {
                    pick(Color.parseColor(code.getText().toString().trim()));
                } catch (IllegalArgumentException e) {
                    code.setError("Not a colour");
                }
            });
            content.addView(use);
        }
        return new AlertDialog.Builder(getActivity()).setTitle(getTitle()).setView(content).create();
    }
}
