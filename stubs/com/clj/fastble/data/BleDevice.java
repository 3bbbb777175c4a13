package com.clj.fastble.data;

/** Stands in for FastBle's BleDevice: a found device's name, MAC address and advertising record. */
public class BleDevice {
    private final String name;
    private final String mac;
    private final byte[] scanRecord;

    public BleDevice(String name, String mac, byte[] scanRecord) {
        this.name = name;
        this.mac = mac;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
