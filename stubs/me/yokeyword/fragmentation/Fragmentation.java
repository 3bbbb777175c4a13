package me.yokeyword.fragmentation;

/** Stands in for Fragmentation's global settings: the app only sets the debug stack view mode and flag. */
public class Fragmentation {
    public static final int BUBBLE = 1;
    private static Fragmentation instance = new Fragmentation();
    private int stackViewMode;
    private boolean debug;

    public static Fragmentation builder() {
        return instance;
    }

    public Fragmentation stackViewMode(int mode) {
        stackViewMode = mode;
        return this;
    }

    public Fragmentation debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Fragmentation install() {
        return this;
    }
}
