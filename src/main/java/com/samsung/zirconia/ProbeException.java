/*
 * A checked exception that carries a ProbeResult in its package-private field cause, kept apart
 * from Throwable's own cause.
 */
package com.samsung.zirconia;

class ProbeException extends Exception {
	final ProbeResult cause;

	ProbeException(ProbeResult cause) {
		super();
		this.cause = cause;
	}
}
