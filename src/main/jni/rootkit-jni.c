/* rootkit-jni: Utility.test(path) gives 1 when the path names a shared object (ends in ".so"). */
#include <jni.h>
#include <string.h>

JNIEXPORT jint JNICALL Java_com_example_rootkit_utils_Utility_test(JNIEnv *env, jclass cls, jstring path)
{
    const char *s = (*env)->GetStringUTFChars(env, path, NULL);
    size_t n = strlen(s);
    jint found = n >= 3 && strcmp(s + n - 3, ".so") == 0;
    (*env)->ReleaseStringUTFChars(env, path, s);
    return found;
}
