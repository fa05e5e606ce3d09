// The library's example: matches each NUMBER in ADDRESS_FILE and prints its address, or the return code.
import com.g1.component.coder.intl.jni.NativeICP;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class Example {
	public static void main(String[] args) throws Exception {
		Properties env = new Properties();
		env.setProperty("ICP_DATA", args[0]);
		NativeICP icp = new NativeICP(env);
		ByteBuffer buffer = ByteBuffer.allocateDirect(256);
		for(int i = 1; i < args.length; i++) {
			long rc = icp.intMatchAddress(buffer, Long.parseLong(args[i]));
			NativeICP.testRC(rc);
			System.out.println(args[i] + " " + (rc == NativeICP.ICIAPI_SUCCESS
				? StandardCharsets.UTF_8.decode(buffer.duplicate()).toString().split("\0")[0] : rc));
		}
		icp.unload();
	}
}
