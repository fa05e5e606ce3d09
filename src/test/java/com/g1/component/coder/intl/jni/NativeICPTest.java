/*
 * Checks that testRC passes success and indeterminate codes but throws INTLException for error and
 * unavailable codes, and that a NativeICP loaded from a stub file fills a direct buffer with
 * matched addresses until it is unloaded.
 */
package com.g1.component.coder.intl.jni;

// Tests of NativeICP's jobs.

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import org.junit.Test;

public class NativeICPTest {

	@Test
	public void testRC() throws INTLException {
		NativeICP.testRC(NativeICP.ICIAPI_SUCCESS);
		NativeICP.testRC(NativeICP.ICIAPI_INDETERMINATE);
		// The error code's message must match this text exactly.
		assertEquals("ICIAPI SYSTEM ERROR = -1",
			assertThrows(INTLException.class, () -> NativeICP.testRC(NativeICP.ICIAPI_ERROR)).getMessage());
		assertThrows(INTLException.class, () -> NativeICP.testRC(NativeICP.ICIAPI_FUNCTION_UNAVAILABLE));
	}

	@Test
	public void loadMatchUnload() throws INTLException {
		Properties env = new Properties();
		env.setProperty("ICP_DATA", "stubs/addresses.txt");
		NativeICP icp = new NativeICP(env);
		ByteBuffer buffer = ByteBuffer.allocateDirect(64);
		assertEquals(NativeICP.ICIAPI_SUCCESS, icp.intMatchAddress(buffer, 3));
		assertEquals("1 Rue de Rivoli, 75001 Paris, France", address(buffer));
		assertEquals(NativeICP.ICIAPI_SUCCESS, icp.intMatchAddress(buffer, 2));
		assertEquals("Sejong-daero 209, Jongno-gu, Seoul", address(buffer));
		// Number 7 yields indeterminate as a return code rather than an exception.
		assertEquals(NativeICP.ICIAPI_INDETERMINATE, icp.intMatchAddress(buffer, 7));
		icp.unload();
		// After unload, matching returns unavailable, and a second unload throws.
		assertEquals(NativeICP.ICIAPI_FUNCTION_UNAVAILABLE, icp.intMatchAddress(buffer, 3));
		assertThrows(INTLException.class, icp::unload);
	}

	private static String address(ByteBuffer buffer) {
		// Decoding a duplicate leaves the buffer's own position unchanged, and splitting at the
		// first NUL drops the leftover bytes.
		return StandardCharsets.UTF_8.decode(buffer.duplicate()).toString().split("\0")[0];
	}

}
