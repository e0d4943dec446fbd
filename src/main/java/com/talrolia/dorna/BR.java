/*
 * Holds one public integer constant, zero, as a static field.
 */
package com.talrolia.dorna;

public class BR {
    public static final int _all = 0;
}
