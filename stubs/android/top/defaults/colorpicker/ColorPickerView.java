/*
 * Stand-in for top.defaults:colorpicker's ColorPickerView (not served): a view that holds the picked colour, with
 * only the members the app calls.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerView extends View {
    private int color = Color.WHITE;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }
}
