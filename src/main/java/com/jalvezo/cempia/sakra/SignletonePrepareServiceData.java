/*
 * Holds, in one shared instance, the answers and free-text values for thirteen numbered groups of
 * questions, and turns them into strings separated by "|". Callers get the instance through
 * getSignletonePrepareServiceData, fill it field by field through the setters, then read
 * getAllDrillDownData, getDrillDownData or getDrillDownComments. The last two also read values
 * from the SingletonePage1Data instance, so its fields end up in the same strings. A null or empty
 * answer becomes "0" and a null or empty text becomes a single space, so no position in a built
 * string is ever empty. clearAll puts answers and texts back to their starting values so the same
 * instance can be reused.
 */
package com.jalvezo.cempia.sakra;

import com.jalvezo.cempia.common.SingletonePage1Data;

/**
 * Only one instance is meant to exist. The constructor is private and the static factory hands out
 * the same object on every call, so any value one caller sets is seen by every other caller until
 * it is changed or cleared.
 */
public class SignletonePrepareServiceData {

	/**
	 * Stays null until the first call to getSignletonePrepareServiceData, which creates the
	 * instance and stores it here for every later call.
	 */
	private static SignletonePrepareServiceData serviceData;

	/**
	 * Reference to the SingletonePage1Data instance. It is null until getDrillDownData or
	 * getDrillDownComments runs. Each of those assigns it again before reading from it, so neither
	 * depends on an earlier call having set it.
	 */
	SingletonePage1Data  page1data;

	/**
	 * Private, so code outside this class cannot create a second instance. The field initializers
	 * below run once, when the factory creates the object.
	 */
	private SignletonePrepareServiceData() {   }

	/**
	 * Lazy creation: the first call builds the object. Nothing in this class sets serviceData back
	 * to null, so the same object is returned from then on for the life of the loaded class.
	 */
	public static SignletonePrepareServiceData getSignletonePrepareServiceData(){
		// This null check alone decides whether to create the object. A freshly created object has
		// every answer at "0" and every text at "".
		if(serviceData==null){
			serviceData=new SignletonePrepareServiceData();
		}
		return serviceData;
	}




	/**
	 * Each answer starts as the string "0", the same value the drill-down strings use for a
	 * missing answer. An answer never set and one set to "0" therefore look the same in the
	 * output.
	 */
	private String service1q1="0";
	private String service1q2="0";
	private String service1q3="0";
	private String Service1q4="0";
	private String Service1q5="0";

	/**
	 * Group 2 has seven fields, but only service2q1 to service2q4 are placed in the drill-down
	 * strings.
	 */
	private String service2q1="0";
	private String service2q2="0";
	private String service2q3="0";
	private String service2q4="0";
	private String service2q5="0";
	private String Service2q6="0";
	private String Service2q7="0";

	private String service3q1="0";
	private String service3q2="0";
	private String service3q3="0";
	private String service3q4="0";
	private String service3q5="0";
	private String service3q6="0";
	private String service3q7="0";

	private String service4q1="0";
	private String service4q2="0";
	/**
	 * Spelled with a capital S, unlike its neighbours. getService4q3, setService4q3, both
	 * drill-down strings and clearAll all use this exact name, so a rename must change each of
	 * them.
	 */
	private String Service4q3="0";
	private String service4q4="0";
	private String service4q5="0";
	private String service4q6="0";

	/**
	 * Groups 5 and 6 have three answers each. All of group 5 and service6q1 go into
	 * getDrillDownData, and all six go into getAllDrillDownData.
	 */
	private String service5q1="0";
	private String service5q2="0";
	private String service5q3="0";

	private String service6q1="0";
	private String service6q2="0";
	private String service6q3="0";

	/**
	 * Of groups 7 to 13, only getAllDrillDownData reads any answer, and clearAll resets them.
	 */
	private String service7q1="0";
	private String service7q2="0";
	private String service7q3="0";
	private String service7q4="0";
	private String service7q5="0";

	private String service8q1="0";
	private String service8q2="0";
	private String service8q3="0";
	private String service8q4="0";

	private String service9q1="0";
	private String service9q2="0";
	private String service9q3="0";
	private String service9q4="0";
	private String service9q5="0";
	private String service9q6="0";

	private String service10q1="0";
	private String service10q2="0";
	private String service10q3="0";
	private String service10q4="0";
	private String service10q5="0";
	private String service10q6="0";

	private String service11q1="0";
	private String service11q2="0";
	private String service11q3="0";
	private String service11q4="0";
	private String service11q5="0";
	private String service11q6="0";

	private String service12q1="0";
	private String service12q2="0";
	private String service12q3="0";

	private String service13q1="0";
	private String service13q2="0";
	private String service13q3="0";
	private String service13q4="0";
	
	
	
	
	/**
	 * Free-text values start empty. getDrillDownComments turns an empty or null one into a single
	 * space, and clearAll sets each back to empty.
	 */
	private String serviveComm1="";
	private String serviveComm2="";
	private String serviveComm3="";
	private String serviveComm4="";
	private String serviveComm5="";
	private String serviveComm6="";
	private String serviveComm7="";
	private String serviveComm8="";
	private String serviveComm9="";
	private String serviveComm10="";
	private String serviveComm11="";
	private String serviveComm12="";
	private String serviveComm13="";
	private String serviveComm14="";
	private String serviveComm15="";
	private String serviveComm16="";
	private String serviveComm17="";


	/**
	 * The getters return exactly what was stored, so a null passed to a setter comes back as null
	 * here. Only the three string builders below replace null or empty values.
	 */
	public String getService1q1() {
		return service1q1;
	}

	/**
	 * The setters store the argument as given, with no check for null, blank or the format of the
	 * text.
	 */
	public void setService1q1(String service1q1) {
		this.service1q1 = service1q1;
	}

	public String getService1q2() {
		return service1q2;
	}

	public void setService1q2(String service1q2) {
		this.service1q2 = service1q2;
	}

	public String getService1q3() {
		return service1q3;
	}

	public void setService1q3(String service1q3) {
		this.service1q3 = service1q3;
	}

	public String getService2q1() {
		return service2q1;
	}

	public void setService2q1(String service2q1) {
		this.service2q1 = service2q1;
	}

	public String getService2q2() {
		return service2q2;
	}

	public void setService2q2(String service2q2) {
		this.service2q2 = service2q2;
	}

	public String getService2q3() {
		return service2q3;
	}

	public void setService2q3(String service2q3) {
		this.service2q3 = service2q3;
	}

	public String getService2q4() {
		return service2q4;
	}

	public void setService2q4(String service2q4) {
		this.service2q4 = service2q4;
	}

	public String getService2q5() {
		return service2q5;
	}

	public void setService2q5(String service2q5) {
		this.service2q5 = service2q5;
	}

	public String getService3q1() {
		return service3q1;
	}

	public void setService3q1(String service3q1) {
		this.service3q1 = service3q1;
	}

	public String getService3q2() {
		return service3q2;
	}

	public void setService3q2(String service3q2) {
		this.service3q2 = service3q2;
	}

	public String getService3q3() {
		return service3q3;
	}

	public void setService3q3(String service3q3) {
		this.service3q3 = service3q3;
	}

	public String getService3q4() {
		return service3q4;
	}

	public void setService3q4(String service3q4) {
		this.service3q4 = service3q4;
	}

	public String getService3q5() {
		return service3q5;
	}

	public void setService3q5(String service3q5) {
		this.service3q5 = service3q5;
	}

	public String getService3q6() {
		return service3q6;
	}

	public void setService3q6(String service3q6) {
		this.service3q6 = service3q6;
	}

	public String getService3q7() {
		return service3q7;
	}

	public void setService3q7(String service3q7) {
		this.service3q7 = service3q7;
	}

	public String getService4q1() {
		return service4q1;
	}

	public void setService4q1(String service4q1) {
		this.service4q1 = service4q1;
	}

	public String getService4q2() {
		return service4q2;
	}

	public void setService4q2(String service4q2) {
		this.service4q2 = service4q2;
	}

	/**
	 * Reads the capitalized field Service4q3 rather than a lower-case one.
	 */
	public String getService4q3() {
		return Service4q3;
	}

	/**
	 * No "this." is needed: the parameter name differs from the field only in the case of its
	 * first letter, so Java treats them as distinct identifiers.
	 */
	public void setService4q3(String service4q3) {
		Service4q3 = service4q3;
	}

	public String getService4q4() {
		return service4q4;
	}

	public void setService4q4(String service4q4) {
		this.service4q4 = service4q4;
	}

	public String getService4q5() {
		return service4q5;
	}

	public void setService4q5(String service4q5) {
		this.service4q5 = service4q5;
	}

	public String getService4q6() {
		return service4q6;
	}

	public void setService4q6(String service4q6) {
		this.service4q6 = service4q6;
	}

	public String getService5q1() {
		return service5q1;
	}

	public void setService5q1(String service5q1) {
		this.service5q1 = service5q1;
	}

	public String getService5q2() {
		return service5q2;
	}

	public void setService5q2(String service5q2) {
		this.service5q2 = service5q2;
	}

	public String getService5q3() {
		return service5q3;
	}

	public void setService5q3(String service5q3) {
		this.service5q3 = service5q3;
	}

	public String getService6q1() {
		return service6q1;
	}

	public void setService6q1(String service6q1) {
		this.service6q1 = service6q1;
	}

	public String getService6q2() {
		return service6q2;
	}

	public void setService6q2(String service6q2) {
		this.service6q2 = service6q2;
	}

	public String getService6q3() {
		return service6q3;
	}

	public void setService6q3(String service6q3) {
		this.service6q3 = service6q3;
	}

	public String getService7q1() {
		return service7q1;
	}

	public void setService7q1(String service7q1) {
		this.service7q1 = service7q1;
	}

	public String getService7q2() {
		return service7q2;
	}

	public void setService7q2(String service7q2) {
		this.service7q2 = service7q2;
	}

	public String getService7q3() {
		return service7q3;
	}

	public void setService7q3(String service7q3) {
		this.service7q3 = service7q3;
	}

	public String getService7q4() {
		return service7q4;
	}

	public void setService7q4(String service7q4) {
		this.service7q4 = service7q4;
	}

	public String getService7q5() {
		return service7q5;
	}

	public void setService7q5(String service7q5) {
		this.service7q5 = service7q5;
	}

	public String getService8q1() {
		return service8q1;
	}

	public void setService8q1(String service8q1) {
		this.service8q1 = service8q1;
	}

	public String getService8q2() {
		return service8q2;
	}

	public void setService8q2(String service8q2) {
		this.service8q2 = service8q2;
	}

	public String getService8q3() {
		return service8q3;
	}

	public void setService8q3(String service8q3) {
		this.service8q3 = service8q3;
	}

	public String getService8q4() {
		return service8q4;
	}

	public void setService8q4(String service8q4) {
		this.service8q4 = service8q4;
	}

	public String getService9q1() {
		return service9q1;
	}

	public void setService9q1(String service9q1) {
		this.service9q1 = service9q1;
	}

	public String getService9q2() {
		return service9q2;
	}

	public void setService9q2(String service9q2) {
		this.service9q2 = service9q2;
	}

	public String getService9q3() {
		return service9q3;
	}

	public void setService9q3(String service9q3) {
		this.service9q3 = service9q3;
	}

	public String getService9q4() {
		return service9q4;
	}

	public void setService9q4(String service9q4) {
		this.service9q4 = service9q4;
	}

	public String getService9q5() {
		return service9q5;
	}

	public void setService9q5(String service9q5) {
		this.service9q5 = service9q5;
	}

	public String getService9q6() {
		return service9q6;
	}

	public void setService9q6(String service9q6) {
		this.service9q6 = service9q6;
	}

	public String getService10q1() {
		return service10q1;
	}

	public void setService10q1(String service10q1) {
		this.service10q1 = service10q1;
	}

	public String getService10q2() {
		return service10q2;
	}

	public void setService10q2(String service10q2) {
		this.service10q2 = service10q2;
	}

	public String getService10q3() {
		return service10q3;
	}

	public void setService10q3(String service10q3) {
		this.service10q3 = service10q3;
	}

	public String getService10q4() {
		return service10q4;
	}

	public void setService10q4(String service10q4) {
		this.service10q4 = service10q4;
	}

	public String getService10q5() {
		return service10q5;
	}

	public void setService10q5(String service10q5) {
		this.service10q5 = service10q5;
	}

	public String getService10q6() {
		return service10q6;
	}

	public void setService10q6(String service10q6) {
		this.service10q6 = service10q6;
	}

	public String getService11q1() {
		return service11q1;
	}

	public void setService11q1(String service11q1) {
		this.service11q1 = service11q1;
	}

	public String getService11q2() {
		return service11q2;
	}

	public void setService11q2(String service11q2) {
		this.service11q2 = service11q2;
	}

	public String getService11q3() {
		return service11q3;
	}

	public void setService11q3(String service11q3) {
		this.service11q3 = service11q3;
	}

	public String getService11q4() {
		return service11q4;
	}

	public void setService11q4(String service11q4) {
		this.service11q4 = service11q4;
	}

	public String getService11q5() {
		return service11q5;
	}

	public void setService11q5(String service11q5) {
		this.service11q5 = service11q5;
	}

	public String getService11q6() {
		return service11q6;
	}

	public void setService11q6(String service11q6) {
		this.service11q6 = service11q6;
	}

	public String getService12q1() {
		return service12q1;
	}

	public void setService12q1(String service12q1) {
		this.service12q1 = service12q1;
	}

	public String getService12q2() {
		return service12q2;
	}

	public void setService12q2(String service12q2) {
		this.service12q2 = service12q2;
	}

	public String getService12q3() {
		return service12q3;
	}

	public void setService12q3(String service12q3) {
		this.service12q3 = service12q3;
	}

	public String getService13q1() {
		return service13q1;
	}

	public void setService13q1(String service13q1) {
		this.service13q1 = service13q1;
	}

	public String getService13q2() {
		return service13q2;
	}

	public void setService13q2(String service13q2) {
		this.service13q2 = service13q2;
	}

	public String getService13q3() {
		return service13q3;
	}

	public void setService13q3(String service13q3) {
		this.service13q3 = service13q3;
	}

	public String getService13q4() {
		return service13q4;
	}

	public void setService13q4(String service13q4) {
		this.service13q4 = service13q4;
	}

	/**
	 * Like the answer getters, the text getters return the stored value unchanged. An unset text
	 * reads as "" here but as " " inside getDrillDownComments.
	 */
	public String getServiveComm1() {
		return serviveComm1;
	}

	public void setServiveComm1(String serviveComm1) {
		this.serviveComm1 = serviveComm1;
	}

	public String getServiveComm2() {
		return serviveComm2;
	}

	public void setServiveComm2(String serviveComm2) {
		this.serviveComm2 = serviveComm2;
	}

	public String getServiveComm3() {
		return serviveComm3;
	}

	public void setServiveComm3(String serviveComm3) {
		this.serviveComm3 = serviveComm3;
	}

	public String getServiveComm4() {
		return serviveComm4;
	}

	public void setServiveComm4(String serviveComm4) {
		this.serviveComm4 = serviveComm4;
	}

	public String getServiveComm5() {
		return serviveComm5;
	}

	public void setServiveComm5(String serviveComm5) {
		this.serviveComm5 = serviveComm5;
	}

	public String getServiveComm6() {
		return serviveComm6;
	}

	public void setServiveComm6(String serviveComm6) {
		this.serviveComm6 = serviveComm6;
	}

	public String getServiveComm7() {
		return serviveComm7;
	}

	public void setServiveComm7(String serviveComm7) {
		this.serviveComm7 = serviveComm7;
	}

	public String getServiveComm8() {
		return serviveComm8;
	}

	public void setServiveComm8(String serviveComm8) {
		this.serviveComm8 = serviveComm8;
	}

	public String getServiveComm9() {
		return serviveComm9;
	}

	public void setServiveComm9(String serviveComm9) {
		this.serviveComm9 = serviveComm9;
	}

	public String getServiveComm10() {
		return serviveComm10;
	}

	public void setServiveComm10(String serviveComm10) {
		this.serviveComm10 = serviveComm10;
	}

	public String getServiveComm11() {
		return serviveComm11;
	}

	public void setServiveComm11(String serviveComm11) {
		this.serviveComm11 = serviveComm11;
	}

	public String getServiveComm12() {
		return serviveComm12;
	}

	public void setServiveComm12(String serviveComm12) {
		this.serviveComm12 = serviveComm12;
	}

	public String getServiveComm13() {
		return serviveComm13;
	}

	public void setServiveComm13(String serviveComm13) {
		this.serviveComm13 = serviveComm13;
	}

	public String getServiveComm14() {
		return serviveComm14;
	}

	public void setServiveComm14(String serviveComm14) {
		this.serviveComm14 = serviveComm14;
	}

	public String getServiveComm15() {
		return serviveComm15;
	}

	public void setServiveComm15(String serviveComm15) {
		this.serviveComm15 = serviveComm15;
	}

	public String getServiveComm16() {
		return serviveComm16;
	}

	public void setServiveComm16(String serviveComm16) {
		this.serviveComm16 = serviveComm16;
	}

	public String getServiveComm17() {
		return serviveComm17;
	}

	public void setServiveComm17(String serviveComm17) {
		this.serviveComm17 = serviveComm17;
	}



	/**
	 * Builds one string of 49 answers joined by 48 "|" separators, in a fixed order: service1
	 * q1-q3, service2 q1-q4, service3 q1-q3, service4 q1-q3, service5 q1-q3, service6 q1-q3,
	 * service7 q1-q5, service8 q1-q3, service9 q1-q6, service10 q1-q3, service11 q1-q6, service12
	 * q1-q3, service13 q1-q4. A reader finds each value only by its position, so adding or moving
	 * one term shifts every later value.
	 */
	public  String getAllDrillDownData(){


		// Each term keeps a non-empty value as is and uses "0" for null or "". For example, with
		// service1q1 set to "4", service1q2 set to null and service1q3 set to " ", the string
		// starts "4|0| |". The single space has length 1, so it is kept.
		String data=(service1q1 != null && service1q1.length() != 0 ? service1q1 : "0")+"|"+
				(service1q2 != null && service1q2.length() != 0 ? service1q2 : "0")+"|"+
				(service1q3 != null && service1q3.length() != 0 ? service1q3 : "0")+"|"+

				(service2q1 != null && service2q1.length() != 0 ? service2q1 : "0")+"|"+
				(service2q2 != null && service2q2.length() != 0 ? service2q2 : "0")+"|"+
				(service2q3 != null && service2q3.length() != 0 ? service2q3 : "0")+"|"+
				(service2q4 != null && service2q4.length() != 0 ? service2q4 : "0")+"|"+

				(service3q1 != null && service3q1.length() != 0 ? service3q1 : "0")+"|"+
				(service3q2 != null && service3q2.length() != 0 ? service3q2 : "0")+"|"+
				(service3q3 != null && service3q3.length() != 0 ? service3q3 : "0")+"|"+

				(service4q1 != null && service4q1.length() != 0 ? service4q1 : "0")+"|"+
				(service4q2 != null && service4q2.length() != 0 ? service4q2 : "0")+"|"+
				(Service4q3 != null && Service4q3.length() != 0 ? Service4q3 : "0")+"|"+

				(service5q1 != null && service5q1.length() != 0 ? service5q1 : "0")+"|"+
				(service5q2 != null && service5q2.length() != 0 ? service5q2 : "0")+"|"+
				(service5q3 != null && service5q3.length() != 0 ? service5q3 : "0")+"|"+


				(service6q1 != null && service6q1.length() != 0 ? service6q1 : "0")+"|"+
				(service6q2 != null && service6q2.length() != 0 ? service6q2 : "0")+"|"+
				(service6q3 != null && service6q3.length() != 0 ? service6q3 : "0")+"|"+

				(service7q1 != null && service7q1.length() != 0 ? service7q1 : "0")+"|"+
				(service7q2 != null && service7q2.length() != 0 ? service7q2 : "0")+"|"+
				(service7q3 != null && service7q3.length() != 0 ? service7q3 : "0")+"|"+
				(service7q4 != null && service7q4.length() != 0 ? service7q4 : "0")+"|"+
				(service7q5 != null && service7q5.length() != 0 ? service7q5 : "0")+"|"+


				(service8q1 != null && service8q1.length() != 0 ? service8q1 : "0")+"|"+
				(service8q2 != null && service8q2.length() != 0 ? service8q2 : "0")+"|"+
				(service8q3 != null && service8q3.length() != 0 ? service8q3 : "0")+"|"+

				(service9q1 != null && service9q1.length() != 0 ? service9q1 : "0")+"|"+
				(service9q2 != null && service9q2.length() != 0 ? service9q2 : "0")+"|"+
				(service9q3 != null && service9q3.length() != 0 ? service9q3 : "0")+"|"+
				(service9q4 != null && service9q4.length() != 0 ? service9q4 : "0")+"|"+
				(service9q5 != null && service9q5.length() != 0 ? service9q5 : "0")+"|"+
				(service9q6 != null && service9q6.length() != 0 ? service9q6 : "0")+"|"+

				(service10q1 != null && service10q1.length() != 0 ? service10q1 : "0")+"|"+
				(service10q2 != null && service10q2.length() != 0 ? service10q2 : "0")+"|"+
				(service10q3 != null && service10q3.length() != 0 ? service10q3 : "0")+"|"+

				(service11q1 != null && service11q1.length() != 0 ? service11q1 : "0")+"|"+
				(service11q2 != null && service11q2.length() != 0 ? service11q2 : "0")+"|"+
				(service11q3 != null && service11q3.length() != 0 ? service11q3 : "0")+"|"+
				(service11q4 != null && service11q4.length() != 0 ? service11q4 : "0")+"|"+
				(service11q5 != null && service11q5.length() != 0 ? service11q5 : "0")+"|"+
				(service11q6 != null && service11q6.length() != 0 ? service11q6 : "0")+"|"+

				(service12q1 != null && service12q1.length() != 0 ? service12q1 : "0")+"|"+
				(service12q2 != null && service12q2.length() != 0 ? service12q2 : "0")+"|"+
				(service12q3 != null && service12q3.length() != 0 ? service12q3 : "0")+"|"+

				(service13q1 != null && service13q1.length() != 0 ? service13q1 : "0")+"|"+
				(service13q2 != null && service13q2.length() != 0 ? service13q2 : "0")+"|"+
				(service13q3 != null && service13q3.length() != 0 ? service13q3 : "0")+"|"+
				(service13q4 != null && service13q4.length() != 0 ? service13q4 : "0");
		// A new string is built on every call and nothing is cached, so the result always reflects
		// the fields at the moment of the call.
		return data;

	}


	// this is only for drill down datas

	public  String getDrillDownData(){

		// Fetched on every call, so the last two values come from the SingletonePage1Data instance
		// as it is now. Each of the commitment and experience getters is called up to three times
		// in the checks below: once for null, once for length, once for the value.
		page1data =SingletonePage1Data.getSingletonePage1Data();


		// This shorter string holds 19 fields and 18 separators. The first 17 are service1 q1-q3,
		// service2 q1-q4, service3 q1-q3, service4 q1-q3, service5 q1-q3 and service6q1. The last
		// two are the commitment and experience values from SingletonePage1Data. Null or empty
		// values become "0", as in getAllDrillDownData.
		String data=(service1q1 != null && service1q1.length() != 0 ? service1q1 : "0")+"|"+
				(service1q2 != null && service1q2.length() != 0 ? service1q2 : "0")+"|"+
				(service1q3 != null && service1q3.length() != 0 ? service1q3 : "0")+"|"+

				(service2q1 != null && service2q1.length() != 0 ? service2q1 : "0")+"|"+
				(service2q2 != null && service2q2.length() != 0 ? service2q2 : "0")+"|"+
				(service2q3 != null && service2q3.length() != 0 ? service2q3 : "0")+"|"+
				(service2q4 != null && service2q4.length() != 0 ? service2q4 : "0")+"|"+

				(service3q1 != null && service3q1.length() != 0 ? service3q1 : "0")+"|"+
				(service3q2 != null && service3q2.length() != 0 ? service3q2 : "0")+"|"+
				(service3q3 != null && service3q3.length() != 0 ? service3q3 : "0")+"|"+

				(service4q1 != null && service4q1.length() != 0 ? service4q1 : "0")+"|"+
				(service4q2 != null && service4q2.length() != 0 ? service4q2 : "0")+"|"+
				(Service4q3 != null && Service4q3.length() != 0 ? Service4q3 : "0")+"|"+

				(service5q1 != null && service5q1.length() != 0 ? service5q1 : "0")+"|"+
				(service5q2 != null && service5q2.length() != 0 ? service5q2 : "0")+"|"+
				(service5q3 != null && service5q3.length() != 0 ? service5q3 : "0")+"|"+

				(service6q1 != null && service6q1.length() != 0 ? service6q1 : "0")+"|"+

				(page1data.getCommitment()!= null&& page1data.getCommitment().length() != 0 ? page1data.getCommitment(): "0")+"|"+
				(page1data.getExperience() != null && page1data.getExperience().length() != 0 ? page1data.getExperience() : "0");


		// Example: with all answers unset, commitment null and experience "2", the result is "0|"
		// repeated seventeen times followed by "0|2".
		return data;

	}


	/**
	 * Builds 20 values joined by 19 "|" separators. First come the evaluate, commitment and
	 * experience texts from SingletonePage1Data, then serviveComm1 through serviveComm17 in
	 * numeric order.
	 */
	public  String getDrillDownComments(){

		// Fetched again here, so the texts are read from the current SingletonePage1Data instance.
		// This also reassigns the shared page1data field.
		page1data =SingletonePage1Data.getSingletonePage1Data();

		// Unlike the answer strings, a null or empty text here becomes a single space, not "0".
		// With every text empty the result is twenty single spaces with a "|" between each pair,
		// and no two separators are ever next to each other.
		String comments=(page1data.getEvaluateComm()!= null&&page1data.getEvaluateComm().length() != 0? page1data.getEvaluateComm() : " ")+"|"+
				(page1data.getCommittmentComm() != null && page1data.getCommittmentComm().length() != 0 ? page1data.getCommittmentComm(): " ")+"|"+
				(page1data.getExperienceComm() != null && page1data.getExperienceComm().length() != 0 ? page1data.getExperienceComm(): " ")+"|"+
				(serviveComm1 != null && serviveComm1.length() != 0 ? serviveComm1 : " ")+"|"+
				(serviveComm2 != null && serviveComm2.length() != 0 ? serviveComm2 : " ")+"|"+
				(serviveComm3 != null && serviveComm3.length() != 0 ? serviveComm3 : " ")+"|"+
				(serviveComm4 != null && serviveComm4.length() != 0 ? serviveComm4 : " ")+"|"+
				(serviveComm5 != null && serviveComm5.length() != 0 ? serviveComm5 : " ")+"|"+
				(serviveComm6 != null && serviveComm6.length() != 0 ? serviveComm6 : " ")+"|"+
				(serviveComm7 != null && serviveComm7.length() != 0 ? serviveComm7 : " ")+"|"+
				(serviveComm8 != null && serviveComm8.length() != 0 ? serviveComm8 : " ")+"|"+
				(serviveComm9 != null && serviveComm9.length() != 0 ? serviveComm9 : " ")+"|"+
				(serviveComm10 != null && serviveComm10.length() != 0 ? serviveComm10 : " ")+"|"+
				(serviveComm11 != null && serviveComm11.length() != 0 ? serviveComm11 : " ")+"|"+
				(serviveComm12 != null && serviveComm12.length() != 0 ? serviveComm12 : " ")+"|"+
				(serviveComm13 != null && serviveComm13.length() != 0 ? serviveComm13 : " ")+"|"+
				(serviveComm14 != null && serviveComm14.length() != 0 ? serviveComm14 : " ")+"|"+
				(serviveComm15 != null && serviveComm15.length() != 0 ? serviveComm15 : " ")+"|"+
				(serviveComm16 != null && serviveComm16.length() != 0 ? serviveComm16 : " ")+"|"+
				(serviveComm17 != null && serviveComm17.length() != 0 ? serviveComm17 : " ");

		return comments;

	}

	/**
	 * Returns the instance to the answer and text values it had when created, without making a new
	 * object, so any reference obtained earlier from the factory sees the cleared values. It
	 * changes nothing in SingletonePage1Data, so the commitment, experience and page-one texts
	 * from that object still appear in later drill-down strings unless they are changed through
	 * that object.
	 */
	public void clearAll(){
		// Every answer that has a setter is reset, the ones that only getAllDrillDownData emits
		// included.
		service1q1="0";
		service1q2="0";
		service1q3="0";
		
		// service2q5 is reset here too, although only q1 to q4 of group 2 go into either string.
		service2q1="0";
		service2q2="0";
		service2q3="0";
		service2q4="0";
		service2q5="0";

		service3q1="0";
		service3q2="0";
		service3q3="0";
		// service3q4 to service3q7 are reset here, although neither drill-down string includes
		// them.
		service3q4="0"; service3q5="0"; service3q6="0"; service3q7="0";

		service4q1="0";
		service4q2="0";
		Service4q3="0";
		// service4q4 to service4q6 are likewise reset without being part of either string.
		service4q4="0"; service4q5="0"; service4q6="0";

		service5q1="0";
		service5q2="0";
		service5q3="0";

		// service6q2 and service6q3 appear only in getAllDrillDownData, while service6q1 appears
		// in both strings.
		service6q1="0";
		service6q2="0";
		service6q3="0";

		// After these resets, every answer position that getAllDrillDownData fills from groups 7
		// to 13 reads "0".
		service7q1="0"; service7q2="0"; service7q3="0"; service7q4="0"; service7q5="0";
		service8q1="0"; service8q2="0"; service8q3="0"; service8q4="0";
		service9q1="0"; service9q2="0"; service9q3="0"; service9q4="0"; service9q5="0"; service9q6="0";
		service10q1="0"; service10q2="0"; service10q3="0"; service10q4="0"; service10q5="0"; service10q6="0";
		service11q1="0"; service11q2="0"; service11q3="0"; service11q4="0"; service11q5="0"; service11q6="0";
		service12q1="0"; service12q2="0"; service12q3="0";
		service13q1="0"; service13q2="0"; service13q3="0"; service13q4="0";

		// Reset to "" rather than " ". getDrillDownComments maps these back to " " when it builds
		// its string.
		serviveComm1="";
		serviveComm2="";
		serviveComm3="";
		serviveComm4="";
		serviveComm5="";
		serviveComm6="";
		serviveComm7="";
		serviveComm8="";
		serviveComm9="";
		serviveComm10="";
		serviveComm11="";
		serviveComm12="";
		serviveComm13="";
		serviveComm14="";
		serviveComm15="";
		serviveComm16="";
		serviveComm17="";
	}

}
