/*
 * Holds one patient record as fifteen mutable String fields, each read and written only through
 * its own getter and setter pair, with no validation or conversion.
 */
package com.jalvezo.cempia.sakra;

public class SakraHisModel {
	/**
	 * Every field starts as null, so each getter returns null until its setter runs; age, bed,
	 * floor and ward values are kept as plain text, so callers must parse or check them.
	 */
	private String gender,patientName,patientId,patientphone,bedno,doctorname,date,email,deptid,feedbackdate,repeatPatient
	,ipNumber,age, floorno,wardno;

	public String getIpNumber() {
		return ipNumber;
	}

	public void setIpNumber(String ipNumber) {
		this.ipNumber = ipNumber;
	}

	public String getFloorno() {
		return floorno;
	}

	public void setFloorno(String floorno) {
		this.floorno = floorno;
	}

	/**
	 * The repeat-patient flag is also a String rather than a boolean, so its meaning depends on
	 * the text callers store.
	 */
	public String getRepeatPatient() {
		return repeatPatient;
	}

	public String getWardno() {
		return wardno;
	}

	public void setWardno(String wardno) {
		this.wardno = wardno;
	}

	public void setRepeatPatient(String repeatPatient) {
		this.repeatPatient = repeatPatient;
	}

	public String getFeedbackdate() {
		return feedbackdate;
	}


	/**
	 * The feedback date and the date field are independent; setting one never changes the other.
	 */
	public void setFeedbackdate(String feedbackdate) {
		this.feedbackdate = feedbackdate;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getBedno() {
		return bedno;
	}


	public void setBedno(String bedno) {
		this.bedno = bedno;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}


	public String getPatientId() {
		return patientId;
	}
	public String getDeptid() {
		return deptid;
	}


	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getDoctorname() {
		return doctorname;
	}


	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPatientphone() {
		return patientphone;
	}

	public void setPatientphone(String patientphone) {
		this.patientphone = patientphone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAge() {
		return age;
	}

	/**
	 * Accepts any string, including null or empty, and stores it unchanged.
	 */
	public void setAge(String age) {
		this.age = age;
	}


}
