package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** Shim: a Glide builder that holds a map (a), read by androidx.lifecycle.U_2's copying constructor. */
public final class f_2 {
    public final Map<Object, Object> a = new HashMap<>();
}
