/*
 * Carries the result of one Bluetooth exchange in seven plain String fields, each with one getter
 * and one setter. No method here checks or converts a value, and every field reads null until it
 * is set.
 */
package com.peltemex.iCampus.bean;

/**
 * 
 *蓝牙数据
 */
public class BluetoothBackModel {

	private String callback;
	private String deviceId;
	private String serviceId;
	private String characteristicId;
	private String value;
	
	/**
	 * success and fail are Strings, not booleans, so callers read them as text rather than as a
	 * flag. Nothing here stops both from being set at the same time.
	 */
	private String success;
	private String fail;

	public String getCallback() {
		return callback;
	}

	public String getCharacteristicId() {
		return characteristicId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getFail() {
		return fail;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getSuccess() {
		return success;
	}

	public String getValue() {
		return value;
	}

	public void setCallback(String callback) {
		this.callback = callback;
	}

	public void setCharacteristicId(String characteristicId) {
		this.characteristicId = characteristicId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setFail(String fail) {
		this.fail = fail;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	
}
