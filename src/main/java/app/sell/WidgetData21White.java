/*
 * Overrides only the layout and the tap request code of WidgetDataWhite.
 */
package app.sell;

/**
 * WidgetDataWhite with its own layout and tap request code.
 */
public class WidgetData21White extends WidgetDataWhite {
    @Override int layoutId() { return R.layout.widget_data21_white; }
    /**
     * Differs from the 104 and 107 used by the other widget classes shown.
     */
    @Override int requestCode() { return 106; }
}
