package com.jalvezo.cempia.common;

/*
 * The logged-in user's details, shared by every screen through one instance.
 * Every field starts null; a null device id means nobody is logged in.
 */
public class SingleToneLoginProperties {

	/**
	 * The one shared instance. It is created on the first request and never replaced, so whatever
	 * one screen sets is seen by every other screen for the life of the process.
	 */
	private static SingleToneLoginProperties properties;

	/**
	 * The fields are read and written without locking. Only the creation of the instance is
	 * synchronized.
	 */
	private String username;
	private String password;
	private String branchID;
	private String companyID;
	private String deviceID;
	private String formType;
	private String version;
	private String versionInfo;
	private String forceUpdate;
	private String branchName;
	private String clusterID;
	private String clusterName;
	private String countryID;
	private String countryName;
	private String languages;

	/**
	 * Synchronized so that two threads asking at the same moment cannot each create an instance,
	 * which would lose the fields one of them set.
	 */
	public static synchronized SingleToneLoginProperties getSingleToneLoginProperties() {
		if (properties == null)
			properties = new SingleToneLoginProperties();
		return properties;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getBranchID() {
		return branchID;
	}

	public void setBranchID(String branchID) {
		this.branchID = branchID;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getDeviceID() {
		return deviceID;
	}

	/**
	 * Setting this back to null returns the app to the logged-out state. The tests do this after
	 * each run.
	 */
	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(String versionInfo) {
		this.versionInfo = versionInfo;
	}

	public String getForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(String forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getClusterID() {
		return clusterID;
	}

	public void setClusterID(String clusterID) {
		this.clusterID = clusterID;
	}

	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public String getCountryID() {
		return countryID;
	}

	public void setCountryID(String countryID) {
		this.countryID = countryID;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setLanguages(String languages) {
		this.languages = languages;
	}
}
