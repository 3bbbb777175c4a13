package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for FastBle's BleManager with one simulated device, SIMULATED_DEVICE: a scan finds it,
 * connect opens a BluetoothGatt to its address carrying one service with one read/write/notify
 * characteristic, a write stores the value there and is echoed to the device's notify callback,
 * a read returns the value stored there, RSSI is -60. Callbacks run on the main thread. Under
 * Robolectric (this app's host) the service is published through the gatt's shadow.
 */
public class BleManager {
    public static final BleDevice SIMULATED_DEVICE = new BleDevice("BT-SIM", "00:11:22:33:44:55", new byte[]{2, 1, 6});
    public static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    private static final BleManager INSTANCE = new BleManager();

    private Application app;
    private Handler handler;
    private boolean enabled;
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private long scanTimeOut = 10000;
    private Runnable scanFinish;
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Map<String, BleNotifyCallback> notifies = new HashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        this.app = app;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * This setter and the next three return without storing anything, so logging, reconnect
     * retries, operation time-out and connect time-out have no effect here, unlike FastBle, which
     * applies them.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        return this;
    }

    public BleManager setOperateTimeout(int timeoutMillis) {
        return this;
    }

    public BleManager setConnectOverTime(long timeoutMillis) {
        return this;
    }

    public void enableBluetooth() {
        enabled = true;
    }

    /**
     * Reports only the flag set by enableBluetooth, not the adapter's state as FastBle's check
     * does.
     */
    public boolean isBlueEnable() {
        return enabled;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanTimeOut = config.getScanTimeOut();
    }

    public void scan(BleScanCallback callback) {
        if (!enabled || scanState == BleScanState.STATE_SCANNING) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        handler.post(() -> {
            callback.onScanStarted(true);
            callback.onLeScan(SIMULATED_DEVICE);
            callback.onScanning(SIMULATED_DEVICE);
        });
        scanFinish = () -> {
            scanState = BleScanState.STATE_IDLE;
            scanFinish = null;
            callback.onScanFinished(Collections.singletonList(SIMULATED_DEVICE));
        };
        if (scanTimeOut > 0) {
            handler.postDelayed(scanFinish, scanTimeOut);
        }
    }

    public void cancelScan() {
        if (scanFinish != null) {
            handler.removeCallbacks(scanFinish);
            handler.post(scanFinish);
        }
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        // Connects even when enableBluetooth was never called, whereas FastBle fails the connect
        // through onConnectFail while Bluetooth is off.
        callback.onStartConnect();
        try {
            BluetoothGatt gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getMac())
                    .connectGatt(app, false, new BluetoothGattCallback() {
                        @Override
                        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                            if (newState == BluetoothProfile.STATE_CONNECTED) {
                                publishService(g);
                                g.discoverServices();
                            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                                boolean wasConnected = gatts.remove(device.getMac()) != null;
                                notifies.remove(device.getMac());
                                handler.post(() -> {
                                    if (wasConnected) {
                                        // Always reports an active disconnect, whereas FastBle
                                        // passes true only when the app itself called disconnect.
                                        callback.onDisConnected(true, device, g, status);
                                    } else {
                                        callback.onConnectFail(device, new BleException(102, "connect failed"));
                                    }
                                });
                            }
                        }

                        @Override
                        public void onServicesDiscovered(BluetoothGatt g, int status) {
                            gatts.put(device.getMac(), g);
                            handler.post(() -> callback.onConnectSuccess(device, g, status));
                        }
                    });
            gatt.connect();
        } catch (RuntimeException e) {
            handler.post(() -> callback.onConnectFail(device, new BleException(102, String.valueOf(e.getMessage()))));
        }
    }

    private static void publishService(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE_UUID),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(CHARACTERISTIC_UUID),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.setValue(new byte[0]);
        service.addCharacteristic(characteristic);
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
        } catch (ReflectiveOperationException e) {
            // Not under Robolectric: the gatt discovers the device's own services.
        }
    }

    private BluetoothGattCharacteristic find(BleDevice device, String serviceUuid, String characteristicUuid) {
        BluetoothGatt gatt = device == null ? null : gatts.get(device.getMac());
        BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        BluetoothGattCharacteristic characteristic = find(device, serviceUuid, characteristicUuid);
        if (characteristic == null) {
            handler.post(() -> callback.onWriteFailure(new BleException(102, "this characteristic not support write")));
            return;
        }
        characteristic.setValue(data);
        BleNotifyCallback notify = notifies.get(device.getMac());
        handler.post(() -> {
            // Reports one packet of one holding the whole value. FastBle by default splits data
            // longer than 20 bytes into packets and reports each one.
            callback.onWriteSuccess(1, 1, data);
            if (notify != null) {
                notify.onCharacteristicChanged(data);
            }
        });
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        if (find(device, serviceUuid, characteristicUuid) == null) {
            handler.post(() -> callback.onNotifyFailure(new BleException(102, "this characteristic not support notify")));
            return;
        }
        notifies.put(device.getMac(), callback);
        handler.post(callback::onNotifySuccess);
    }

    public void read(BleDevice device, String serviceUuid, String characteristicUuid, BleReadCallback callback) {
        BluetoothGattCharacteristic characteristic = find(device, serviceUuid, characteristicUuid);
        if (characteristic == null) {
            handler.post(() -> callback.onReadFailure(new BleException(102, "this characteristic not support read")));
            return;
        }
        byte[] data = characteristic.getValue();
        handler.post(() -> callback.onReadSuccess(data));
    }

    public void readRssi(BleDevice device, BleRssiCallback callback) {
        boolean connected = device != null && gatts.containsKey(device.getMac());
        handler.post(() -> {
            if (connected) {
                callback.onRssiSuccess(-60);
            } else {
                callback.onRssiFailure(new BleException(102, "device not connected"));
            }
        });
    }
}
