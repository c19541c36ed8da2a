// Stand-in for the chart library's bar chart type.
package a.a.a;

public enum c { STACKED }
