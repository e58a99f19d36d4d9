package com.google.android.material.datepicker;

/**
 * Stand-in for the obfuscated MaterialCalendar (final in the library, so no subclass): b0 is its
 * toggleVisibleSelector, which ClickDispatcher kind 21 calls. No screen of the app builds one.
 */
public final class k_2 {
    public void b0() {
    }
}
