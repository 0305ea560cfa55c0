/*
 * Binding-resource id table; _all = 0 refers to every bindable property.
 */
package com.torlarex.hdsport;

public class BR {
    public static final int _all = 0;
}
