// Stand-in for the library list-builder finisher (library code not available here).
package com.bumptech.glide;

import java.util.List;

public final class d_2 {
    public static List d(collect.ListBuilder builder) {
        return builder;
    }
}
