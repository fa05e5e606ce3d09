/*
 * Wraps the native icp_jni library for address matching. The first constructed instance loads the
 * library and passes the given properties to native load, and later instances reuse that state.
 * intMatchAddress fills the caller's buffer and returns a code, which testRC turns into an
 * INTLException.
 */
package com.g1.component.coder.intl.jni;

import java.nio.ByteBuffer;
import java.util.Properties;

/**
 * 
 * 네이티브 모듈 ICP API 클래스
 */
public class NativeICP {
	/**
	 * Return codes of the native calls, read by testRC.
	 */
	public static final int ICIAPI_ERROR = -1;
	public static final int ICIAPI_SUCCESS = 0;
	public static final int ICIAPI_CANT_LOAD_LIBRARY = 1;
	public static final int ICIAPI_CANT_UNLOAD_LIBRARY = 2;
	public static final int ICIAPI_CANT_GET_ENVIR_VARIABLE = 3;
	public static final int ICIAPI_CANT_SET_ENVIR_VARIABLE = 4;
	public static final int ICIAPI_INDETERMINATE = 10;
	public static final int ICIAPI_MULTI_MATCH = 11;
	public static final int ICIAPI_PARSER_ERROR = 12;
	public static final int ICIAPI_MATCHER_ERROR = 13;
	public static final int ICIAPI_LOG_IO_ERROR = 14;
	public static final int ICIAPI_GEN_IO_ERROR = 15;
	public static final int ICIAPI_INVALID_CNTRY_LVL = 16;

	public static final int ICIAPI_FUNCTION_UNAVAILABLE = 50;
	
	/**
	 * Static, so it is shared by every instance and guarded by the class lock taken in the
	 * constructor.
	 */
	private static boolean initialized = false;

	public NativeICP(Properties env) {
		// The class lock is needed because the flag is static, and an instance lock alone would
		// not stop two new instances loading at once.
		synchronized(NativeICP.class) {
			init(env);
		}
	}

	private synchronized void init(Properties env) {
		if(!initialized) {

			// This must run before load, since native methods bind only after the library is
			// loaded.
			System.loadLibrary("icp_jni");

			load(env);

			// This is set only after load returns, so a failure above leaves it false and the next
			// constructor tries again.
			initialized = true;
		}
	}

	private synchronized native void load(Properties env);

	public synchronized native void unload() throws INTLException;

	/**
	 * 주소반환 데이터 버퍼를 파라미터로 설정하고 
	 * 주소 번호를 long형으로 입력하여 
	 * 해당 주소를 반환데이터 버퍼에 채워서 리턴합니다.
	 * @param buffer 버퍼
	 * @param addressNumber 주소번호
	 * @return RC 리턴코드
	 * @throws INTLException 예외
	 */
	public synchronized native long intMatchAddress(ByteBuffer buffer, long addressNumber)
	throws INTLException;
	
	/**
	 * 반환코드에 따른 예외처리
	 * @param rc 반환코드
	 * @throws INTLException 예외
	 */
	public static void testRC(long rc) throws INTLException{
	    // Codes without a case, such as 11 for a multiple match, return normally like success.
	    switch((int)rc){
	        case ICIAPI_SUCCESS:
	            break;
	        case ICIAPI_ERROR:
	            throw new INTLException("ICIAPI SYSTEM ERROR = " + ICIAPI_ERROR);
	        case ICIAPI_CANT_LOAD_LIBRARY:
	            throw new INTLException("ICIAPI CANT LOAD LIBRARY");
	        case ICIAPI_CANT_UNLOAD_LIBRARY:
	            throw new INTLException("ICIAPI CANT UNLOAD LIBRARY");
	        case ICIAPI_CANT_GET_ENVIR_VARIABLE:
	            throw new INTLException("ICIAPI CANT GET ENVIR VARIABLE");
	        case ICIAPI_CANT_SET_ENVIR_VARIABLE:
	            throw new INTLException("ICIAPI CANT SET ENVIR VARIABLE");
	        case ICIAPI_FUNCTION_UNAVAILABLE:
	            throw new INTLException("ICIAPI INTERNATION CODING ENGINE CURRRENTLY OFFLINE OR ICMATCHN NOT FOUND");
	            
	    }

	}

}
