package com.g1.component.coder.intl.jni;

// Tests of NativeICP's jobs.

import static org.junit.Assert.*;

import org.junit.Test;

public class NativeICPTest {

	@Test
	public void testRC() throws INTLException {
		NativeICP.testRC(NativeICP.ICIAPI_SUCCESS);
		NativeICP.testRC(NativeICP.ICIAPI_INDETERMINATE);
		assertEquals("ICIAPI SYSTEM ERROR = -1",
			assertThrows(INTLException.class, () -> NativeICP.testRC(NativeICP.ICIAPI_ERROR)).getMessage());
		assertThrows(INTLException.class, () -> NativeICP.testRC(NativeICP.ICIAPI_FUNCTION_UNAVAILABLE));
	}

}
