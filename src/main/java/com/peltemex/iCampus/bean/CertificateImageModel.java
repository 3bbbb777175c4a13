/*
 * Holds a single upload id for one supporting-document image. The id is a String and reads null
 * until setUploadId is called.
 */
package com.peltemex.iCampus.bean;

/**
 * 证明材料图片实体
 * 
 */
public class CertificateImageModel {

	private String uploadId;

	public void setUploadId(String uploadId) {
		this.uploadId = uploadId;
	}

	public String getUploadId() {
		return uploadId;
	}
}
