/*
 * Both methods return at once without doing anything.
 */
package com.jalvezo.cempia.common;

public class SuperService {

	public void getServiceValue() {
		return ;
	}

	public void setServiceValues() {
		return ;
	}
	
	
}
