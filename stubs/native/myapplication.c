/*
 * Stand-in for the app's native library "myapplication", which the snapshot does not hold: the two
 * functions that utils/KeyUtils declares return the strings set in the stand-ins' system properties
 * selrotro.keys.lokalise and selrotro.keys.wifi (the build sets them for the tests and the start).
 * No key is held or decoded here. Built with gcc by the build (pom.xml), on x86 and Arm alike.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_selrotro_selrotro_utils_KeyUtils_lokaliseString(JNIEnv *env, jobject self) {
    return property(env, "selrotro.keys.lokalise");
}

JNIEXPORT jstring JNICALL Java_com_selrotro_selrotro_utils_KeyUtils_wifiEncryptor(JNIEnv *env, jobject self) {
    return property(env, "selrotro.keys.wifi");
}
