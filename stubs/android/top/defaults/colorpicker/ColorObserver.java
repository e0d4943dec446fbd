/*
 * Stand-in for top.defaults:colorpicker's ColorObserver (not served): what a ColorPickerView tells its subscribers.
 */
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
