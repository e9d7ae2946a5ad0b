/*
 * Stand-in for a cocos2dx game's native side: the three JNI functions that
 * GameADzoneRewardedAdmob declares native, which a cocos2dx game implements in its own
 * library. They only note the call on stderr (stdout carries the test runner's channel).
 */
#include <jni.h>
#include <stdio.h>

static void note(JNIEnv *env, const char *event, jstring id) {
    const char *text = (*env)->GetStringUTFChars(env, id, NULL);
    fprintf(stderr, "cocos2dx stand-in: %s(%s)\n", event, text);
    (*env)->ReleaseStringUTFChars(env, id, text);
}

JNIEXPORT void JNICALL Java_com_sdk_gameadzone_GameADzoneRewardedAdmob_GameADzoneOnRewardADLoaded(JNIEnv *env, jclass cls, jstring id) {
    note(env, "GameADzoneOnRewardADLoaded", id);
}

JNIEXPORT void JNICALL Java_com_sdk_gameadzone_GameADzoneRewardedAdmob_GameADzoneOnRewardAdFailedToLoad(JNIEnv *env, jclass cls, jstring id) {
    note(env, "GameADzoneOnRewardAdFailedToLoad", id);
}

JNIEXPORT void JNICALL Java_com_sdk_gameadzone_GameADzoneRewardedAdmob_GameADzoneOnUserEarnedReward(JNIEnv *env, jclass cls, jstring id) {
    note(env, "GameADzoneOnUserEarnedReward", id);
}
