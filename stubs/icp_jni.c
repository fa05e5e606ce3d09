/* Stand-in for the native library icp_jni, not the coding engine: it looks each number up
   in the text file named by the ICP_DATA property, written NUMBER ADDRESS, one a line. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { ICIAPI_ERROR = -1, ICIAPI_SUCCESS = 0, ICIAPI_INDETERMINATE = 10, ICIAPI_FUNCTION_UNAVAILABLE = 50 };

static char *data;

JNIEXPORT void JNICALL Java_com_g1_component_coder_intl_jni_NativeICP_load(JNIEnv *env, jobject self, jobject props) {
	jmethodID get = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, props), "getProperty",
		"(Ljava/lang/String;)Ljava/lang/String;");
	jstring path = (*env)->CallObjectMethod(env, props, get, (*env)->NewStringUTF(env, "ICP_DATA"));
	if(path) {
		const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
		data = strdup(chars);
		(*env)->ReleaseStringUTFChars(env, path, chars);
	}
}

JNIEXPORT void JNICALL Java_com_g1_component_coder_intl_jni_NativeICP_unload(JNIEnv *env, jobject self) {
	if(!data) {
		(*env)->ThrowNew(env, (*env)->FindClass(env, "com/g1/component/coder/intl/jni/INTLException"),
			"ICIAPI CANT UNLOAD LIBRARY");
		return;
	}
	free(data);
	data = NULL;
}

JNIEXPORT jlong JNICALL Java_com_g1_component_coder_intl_jni_NativeICP_intMatchAddress(JNIEnv *env, jobject self,
		jobject buffer, jlong addressNumber) {
	char *out = (*env)->GetDirectBufferAddress(env, buffer);
	FILE *file = data ? fopen(data, "r") : NULL;
	if(!file)
		return ICIAPI_FUNCTION_UNAVAILABLE;
	jlong rc = out ? ICIAPI_INDETERMINATE : ICIAPI_ERROR;
	char line[1024], *text;
	while(rc == ICIAPI_INDETERMINATE && fgets(line, sizeof line, file)) {
		if(strtoll(line, &text, 10) == addressNumber && *text == ' ') {
			text[strcspn(text, "\r\n")] = '\0';
			snprintf(out, (*env)->GetDirectBufferCapacity(env, buffer), "%s", text + 1);
			rc = ICIAPI_SUCCESS;
		}
	}
	fclose(file);
	return rc;
}
