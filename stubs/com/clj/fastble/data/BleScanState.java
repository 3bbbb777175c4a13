package com.clj.fastble.data;

/** Stands in for FastBle's scan state. */
public enum BleScanState {
    STATE_IDLE, STATE_SCANNING
}
