package com.g1.component.coder.intl.jni;

/**
 * 
 * 국제화 주소 시스템 예외 클래스
 */
public class INTLException extends Exception{

	/**
	 * Holds only the message text; the native return code is not kept as a separate field.
	 */
	public INTLException(String message) {
		super(message);
	}

}
