// Stand-in for a Material date-picker piece whose role the callers do not show (library code not
// available here).
package com.google.android.material.datepicker;

public class n_2 {
    public void b0() {
    }
}
