/*
 * Holds one shared set of feedback answers and patient details as strings, reached through a
 * lazily created static instance. Screens fill it through the setters, then getPage1pattern and
 * getPage3pattern join the values into pipe-separated records, filling blanks with defaults and
 * adding company and device IDs from SingleToneLoginProperties. setDefault and clearAll reset
 * different subsets of fields, and setNull drops the instance so the next getSingletonePage1Data
 * call starts again from the field initializers.
 */
package com.jalvezo.cempia.common;

import android.content.SharedPreferences;

public class SingletonePage1Data {

	public static  SharedPreferences app_preference;
	
	public static SingletonePage1Data page1_data;
	private SingletonePage1Data(){};
	/**
	 * These start as null; the pattern getters turn null or empty into a space, except
	 * registeredDate, while type and createdDate are added as they are, so a null there is written
	 * as "null".
	 */
	private String Mrno, name,mobile,patientid,patientemail,departmentid,bedno,registeredDate,
	repeatpatient,rating,feedback,language,finalcomment,feedbackSubmittedBy,page1pattern,createdDate,
	ipnumber,wardno,type,page3pattern, gender, staffname, staffdept, inConvinience, suggestion, repeatPatStatus;
	private String roomNo,consultantname;
	
	/**
	 * age starts at "0", the same value both resets and getPage3pattern fall back to.
	 */
	private String age = "0",doctorName,clickedOP="0",clickedIP="0";
	
	/**
	 * Start values match what clearAll restores: recommend "1", the other scores and all six
	 * refSource values "0", and the comments empty.
	 */
	private String evaluate="0",commitment="0",experience="0",recommend="1",
	refSource1="0",refSource2="0",refSource3="0",refSource4="0",refSource5="0",refSource6="0",
	evaluateComm="",committmentComm="",experienceComm="",recommendComm="",
	comm1Page3="";

	public String getStaffname() {
		return staffname;
	}

	public String getStaffdept() {
		return staffdept;
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards until setNull is
	 * called.
	 */
	public static SingletonePage1Data getSingletonePage1Data()
	{
		if(page1_data == null)
		{
			page1_data = new SingletonePage1Data();
		}
		return page1_data;
	}
	/**
	 * The next getSingletonePage1Data call then builds a new instance, so every field returns to
	 * its declared start value.
	 */
	public static void setNull()
	{
		page1_data = null;
	}
	/**
	 * Sets identity and several answers to a space or fixed codes, e.g. feedback "-1" and
	 * feedbackSubmittedBy "1"; refSource values, commitment, experience and recommend keep their
	 * current values.
	 */
	public void setDefault()
	{
		Mrno = " ";
		name = " ";
		mobile = " ";
		doctorName = " ";
		age = "0";
		gender =" ";
		rating = "0";
		feedback = "-1";
		language = "1";
		
		type = " ";
		finalcomment = " ";
		feedbackSubmittedBy = "1";
		evaluate = "0";
	}
	public String getMrno() {
		return Mrno;
	}
	public void setMrno(String mrno) {
		Mrno = mrno;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public String getClickedOP() {
		return clickedOP;
	}
	public void setClickedOP(String clickedOP) {
		this.clickedOP = clickedOP;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getClickedIP() {
		return clickedIP;
	}
	public void setClickedIP(String clickedIP) {
		this.clickedIP = clickedIP;
	}
	public String getPatientid() {
		return patientid;
	}
	public void setPatientid(String patientid) {
		this.patientid = patientid;
	}
	public String getPatientemail() {
		return patientemail;
	}
	public void setPatientemail(String patientemail) {
		this.patientemail = patientemail;
	}
	public String getDepartmentid() {
		return departmentid;
	}
	public void setDepartmentid(String departmentid) {
		this.departmentid = departmentid;
	}
	public String getBedno() {
		return bedno;
	}
	public void setBedno(String bedno) {
		this.bedno = bedno;
	}
	public String getRegisteredDate() {
		return registeredDate;
	}
	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}
	public String getRepeatpatient() {
		return repeatpatient;
	}
	public void setRepeatpatient(String repeatpatient) {
		this.repeatpatient = repeatpatient;
	}
	public String getIpnumber() {
		return ipnumber;
	}
	public void setIpnumber(String ipnumber) {
		this.ipnumber = ipnumber;
	}
	public String getWardno() {
		return wardno;
	}
	public void setWardno(String wardno) {
		this.wardno = wardno;
	}
	public String getRating() {
		return rating;
	}
	public void setRating(String rating) {
		this.rating = rating;
	}
	public String getFeedback() {
		return feedback;
	}
	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	
	public String getType() {
		return type;
	}
	public String getEvaluate() {
		return evaluate;
	}
	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}
	
	public String getCommitment() {
		return commitment;
	}
	public void setCommitment(String commitment) {
		this.commitment = commitment;
	}
	public String getExperience() {
		return experience;
	}
	public void setExperience(String experience) {
		this.experience = experience;
	}
	public String getRecommend() {
		return recommend;
	}
	


	public String getComm1Page3() {
		return comm1Page3;
	}

	public void setComm1Page3(String comm1Page3) {
		this.comm1Page3 = comm1Page3;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public String getRefSource1() {
		
		return refSource1;
	}
	public String getRefSource2() {
		
		return refSource2;
	}
	public String getRefSource3() {
		
		return refSource3;
	}
	public String getRefSource4() {
		
		return refSource4;
	}

	public void setRefSource4(String refSource4) {
		this.refSource4 = refSource4;
	}

	public String getRefSource5() {
		
		return refSource5;
	}

	public void setRefSource5(String refSource5) {
		this.refSource5 = refSource5;
	}

	public String getRefSource6() {
		
		return refSource6;
	}

	public void setRefSource6(String refSource6) {
		this.refSource6 = refSource6;
	}

	public String getEvaluateComm() {
		return evaluateComm;
	}
	public void setEvaluateComm(String evaluateComm) {
		this.evaluateComm = evaluateComm;
	}
	public String getCommittmentComm() {
		return committmentComm;
	}
	public void setCommittmentComm(String committmentComm) {
		this.committmentComm = committmentComm;
	}
	public String getExperienceComm() {
		return experienceComm;
	}
	public void setExperienceComm(String experienceComm) {
		this.experienceComm = experienceComm;
	}
	public String getRecommendComm() {
		return recommendComm;
	}
	public void setRecommendComm(String recommendComm) {
		this.recommendComm = recommendComm;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getFinalcomment() {
		return finalcomment;
	}
	public void setFinalcomment(String finalcomment) {
		this.finalcomment = finalcomment;
	}
	
	/**
	 * createdDate has no getter; only getPage1pattern reads it.
	 */
	public void setCreatedDate(String createdDate)
	{
		this.createdDate = createdDate;
	}
	public String getFeedbackSubmittedBy() {
		return feedbackSubmittedBy;
	}
	public void setFeedbackSubmittedBy(String feedbackSubmittedBy) {
		this.feedbackSubmittedBy = feedbackSubmittedBy;
	}
	
	public String getRoomNo() {
		return roomNo;
	}
	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}
	
	public void setConsultantname(String consultantname) {
		this.consultantname = consultantname;
	}
	

	public void setStaffname(String staffname) {
		this.staffname = staffname;
	}

	public void setStaffdept(String staffdept) {
		this.staffdept = staffdept;
	}


	public String getInConvinience() {
		return inConvinience;
	}

	public void setInConvinience(String inConvinience) {
		this.inConvinience = inConvinience;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	

	public String getRepeatPatStatus() {
		return repeatPatStatus;
	}

	public void setRepeatPatStatus(String repeatPatStatus) {
		this.repeatPatStatus = repeatPatStatus;
	}

	public void setRefSource1(String refSource1) {
		this.refSource1 = refSource1;
	}

	public void setRefSource2(String refSource2) {
		this.refSource2 = refSource2;
	}

	public void setRefSource3(String refSource3) {
		this.refSource3 = refSource3;
	}

	public String getConsultantname() {
		return consultantname;
	}

	/**
	 * Rebuilds and stores page1pattern on each call as 17 fields: companyID, 2.4, language, type,
	 * Mrno, name, doctorName, mobile, a literal 1, deviceID, createdDate, then refSource1 to
	 * refSource6.
	 */
	public String getPage1pattern() {
		
			// Null or empty values become a space, language becomes "1" and each refSource "0";
			// e.g. companyID "5", language null, type "T", deviceID "DEV", createdDate "D" and all
			// else empty give "5|2.4|1|T| | | | |1|DEV|D|0|0|0|0|0|0". Values are joined
			// unescaped, so a "|" inside one adds a field.
			page1pattern = SingleToneLoginProperties.getSingleToneLoginProperties().getCompanyID()+"|"+
						"2.4"+"|"+
						((language!=null && language.length()!=0) ? language : "1" )+"|" +	
						type+"|"+				//Feedback Type 
			            ((Mrno!=null && Mrno.length()!=0) ? Mrno : " ")+"|"+	//MrnNo
						((name!=null && name.length()!=0) ? name : " ")+"|" +			//Name
						((doctorName!=null && doctorName.length()!=0) ? doctorName : " ")+"|" +		//Doctor Name
						((mobile!=null && mobile.length()!=0) ? mobile : " ")+"|"+ 				//Mobile No
						"1|" +							
						SingleToneLoginProperties.getSingleToneLoginProperties().getDeviceID()+"|" + //DeviceID
						createdDate +"|" + 	
						((refSource1!=null && refSource1.length()!=0) ? refSource1 : "0" )+"|" + 	
						((refSource2!=null && refSource2.length()!=0) ? refSource2 : "0" )+"|" + 	
						((refSource3!=null && refSource3.length()!=0) ? refSource3 : "0" )+"|" + 	
						((refSource4!=null && refSource4.length()!=0) ? refSource4 : "0" )+"|" + 	
						((refSource5!=null && refSource5.length()!=0) ? refSource5 : "0" )+"|" + 	
						((refSource6!=null && refSource6.length()!=0) ? refSource6 : "0" );
		 
				return page1pattern;
				
	}
	
	/**
	 * Rebuilds and stores page3pattern on each call as 13 fields in this order: evaluate,
	 * recommend, recommendComm, comm1Page3, patientemail, age, gender, departmentid, bedno,
	 * registeredDate, repeatpatient, ipnumber, wardno.
	 */
	public String getPage3pattern()
	{
		// Null or empty gives a space, except age gives "0" and registeredDate gives "0000-00-00
		// 00:00:00"; unlike page 1 there is no company or device prefix. On a fresh instance this
		// yields "0|1| | | |0| | | |0000-00-00 00:00:00| | | ".
		page3pattern = ((evaluate!=null && evaluate.length()!=0) ? evaluate : " ")+"|"+ 
				((recommend!=null && recommend.length()!=0) ? recommend : " ")+"|"+ 
				((recommendComm!=null && recommendComm.length()!=0) ? recommendComm : " ")+"|"+ 
				((comm1Page3!=null && comm1Page3.length()!=0) ? comm1Page3 : " ")+"|"+ 
				((patientemail!=null && patientemail.length()!=0) ? patientemail : " ")+"|"+ 
				((age!=null && age.length()!=0) ? age : "0")+"|"+
				((gender!=null && gender.length()!=0) ? gender : " ")+"|"+
				((departmentid!=null && departmentid.length()!=0) ? departmentid : " ")+"|"+
				((bedno!=null && bedno.length()!=0) ? bedno : " ")+"|"+
				((registeredDate!=null && registeredDate.length()!=0) ? registeredDate : "0000-00-00 00:00:00")+"|"+
				((repeatpatient!=null && repeatpatient.length()!=0) ? repeatpatient : " ")+"|"+
				((ipnumber!=null && ipnumber.length()!=0) ? ipnumber : " ")+"|"+
				((wardno!=null && wardno.length()!=0) ? wardno : " ");
				
				return page3pattern;
	}
	/**
	 * Restores the scores, comments and refSources to their start values and empties Mrno, name,
	 * mobile and doctorName, which getPage1pattern then writes as a space; language, type, gender,
	 * finalcomment and the other patient details keep their values.
	 */
	public void clearAll()
	{
		evaluate="0";
		commitment="0";
		experience="0";
		recommend="1";
		
		recommendComm="";
		evaluateComm="";
		comm1Page3="";
		
		refSource1="0";
		refSource2="0";
		refSource3="0";
		refSource4="0";
		refSource5="0";
		refSource6="0";
		
		committmentComm="";
		experienceComm="";
		Mrno="";
		name="";
		mobile="";
		doctorName="";
		age = "0";
	}
	
	
	
}
