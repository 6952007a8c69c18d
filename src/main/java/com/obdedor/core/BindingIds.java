/*
 * Holds four fixed int ids as compile-time constants, which callers inline.
 */
package com.obdedor.core;

public class BindingIds {
    public static final int definitionLayoutId = 5;
    public static final int termLayoutId = 12;
    public static final int categoryLayoutId = 39;
    public static final int itemLayoutId = 54;
}
