/*
 * Overrides only the layout and the tap request code; the bar images still come from
 * WidgetDataBlack.
 */
package app.sell;

/**
 * WidgetDataBlack (black empty-bar images) with its own layout and tap request code.
 */
public class WidgetData21Black extends WidgetDataBlack {
    @Override int layoutId() { return R.layout.widget_data21_black; }
    /**
     * Differs from the 104 and 106 used by the other widget classes shown.
     */
    @Override int requestCode() { return 107; }
}
