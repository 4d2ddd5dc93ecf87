/*
 * Holds one constant: a four-entry array of integer resource ids.
 */
package com.ralrirex.jaybhimphotoeditorhq;

public final class ResourceIds {

    public static final int[] styleableAttrs = new int[]{2130968735, 2130968903, 2130968904, 2130968975};

}
