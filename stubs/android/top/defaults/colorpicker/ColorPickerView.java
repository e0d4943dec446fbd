/*
 * Stand-in for top.defaults:colorpicker's ColorPickerView (not served): a colour wheel that holds the picked colour and
 * tells its subscribers when a touch ends, with only the members the app calls.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private int color = Color.WHITE;
    private final List<ColorObserver> observers = new ArrayList<>();

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    // The wheel's colour at the touch: hue by the angle around the centre, saturation by the distance from it
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getWidth() / 2f;
        float y = event.getY() - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
        float saturation = Math.min(1f, (float) Math.hypot(x, y) * 2 / Math.min(getWidth(), getHeight()));
        color = Color.HSVToColor(new float[]{hue, saturation, 1f});
        // Observers hear only the touch's end; by default the library also reports moves.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (ColorObserver observer : observers) {
                observer.onColor(color, true, true);
            }
        }
        return true;
    }
}
