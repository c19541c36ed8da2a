// Stand-in for Samsung's licence client listener: a() = licence valid, b() = licence invalid.
package com.samsung.zirconia;

public interface b {
	void a();

	void b();
}
