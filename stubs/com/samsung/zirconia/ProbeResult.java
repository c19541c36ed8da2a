// Stand-in for Samsung's licence client probe result, the type ProbeException holds.
package com.samsung.zirconia;

public class ProbeResult {
}
