/*
 * Swaps in a black layout, request code 104 and black left, centre and right bar images, and keeps
 * the rest of WidgetDataWhite's behaviour.
 */
package app.sell;

/**
 * WidgetDataWhite with its own layout, tap request code and black empty-bar images.
 */
public class WidgetDataBlack extends WidgetDataWhite {
    @Override int layoutId() { return R.layout.widget_data_black; }
    @Override int requestCode() { return 104; }
    /**
     * All three bar parts are overridden together, so the empty bar is drawn entirely from black
     * images.
     */
    @Override int barLeft() { return R.drawable.widget_bottom_black_left; }
    @Override int barCenter() { return R.drawable.widget_bottom_black_center; }
    @Override int barRight() { return R.drawable.widget_bottom_black_right; }
}
