package com.ralrirex.jaybhimphotoeditorhq;

public final class MainActivityAccessor {
    private MainActivityAccessor() {
    }

    public MainActivityAccessor(byte ignored) {
        this();
    }

    /**
     * Both getters ignore the accessor argument and read static values from MainActivity.
     */
    public static final int getMainFirstValue(MainActivityAccessor accessor) {
        return MainActivity.getFirstRequestCode();
    }

    public static final int getMainSecondValue(MainActivityAccessor accessor) {
        return MainActivity.getSecondRequestCode();
    }
}
