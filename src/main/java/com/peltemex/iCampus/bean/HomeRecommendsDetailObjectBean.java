/*
 * Holds a redirect target for a recommendation detail. It has an isExternal flag with an external
 * link, plus the app fields clientId, clientName, appUrl and redirectUri. The class only stores
 * these values, so choosing which of them to follow based on isExternal is left to the caller.
 * Nothing clears the app fields when isExternal is true. It implements Serializable, which lets it
 * travel inside the Serializable HomeRecommendsDetailBean.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

public class HomeRecommendsDetailObjectBean implements Serializable {

	private String id;
	private boolean isExternal;
	private String externalLinks; //外链
	private String clientId;
	private String clientName;
	private String appUrl;
	private String redirectUri;
	
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setExternal(boolean isExternal) {
		this.isExternal = isExternal;
	}
	
	public void setExternalLinks(String externalLinks) {
		this.externalLinks = externalLinks;
	}

	public String getId() {
		return id;
	}

	public String getExternalLinks() {
		return externalLinks;
	}

	public boolean isExternal() {
		return isExternal;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientName() {
		return clientName;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
	}

	public String getRedirectUri() {
		return redirectUri;
	}


	
}
