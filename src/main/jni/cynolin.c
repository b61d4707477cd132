/*
 * The app's native part (libcynolin.so): Fun's state and timer messages, ConectaF15's packet
 * loop, and every entry of the string tables NativeStrings and NativeSettings. Game.L3 and
 * Game.M1 have no Java caller and nothing says what they do, so they are left out.
 */
#include <jni.h>
#include <poll.h>
#include <stdarg.h>
#include <stdio.h>
#include <time.h>
#include <unistd.h>

/* ---- Fun ---------------------------------------------------------------------------------- */

/* One state for the whole process: every Fun instance (ConectaF15 makes new ones) reads it. */
static volatile int running = 0;
static volatile int announced = 0; /* msg(1) was sent for this start */
static volatile time_t startedAt = 0;
static volatile int level = 0;

/* Elapsed connected time as HH:MM:SS, "00:00:00" while off. */
static jstring status(JNIEnv *env) {
    char buf[32];
    long s = running ? (long) (time(NULL) - startedAt) : 0;
    snprintf(buf, sizeof buf, "%02ld:%02ld:%02ld", s / 3600, s / 60 % 60, s % 60);
    return (*env)->NewStringUTF(env, buf);
}

static void call(JNIEnv *env, jobject fun, const char *name, const char *sig, ...) {
    va_list args;
    jclass cls = (*env)->GetObjectClass(env, fun);
    jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, fun, m, args);
    va_end(args);
}

#define R_1(env, fun) call(env, fun, "R_1", "(Ljava/lang/String;)V", status(env))

JNIEXPORT void JNICALL Java_cynolin_f15_vpn_miguel_Fun_L1(JNIEnv *env, jobject fun, jint code) {
    int wasRunning;
    switch (code) {
        case 1: case 2: case 3: case 4: case 5: /* a level pushed by the game */
            level = code;
            call(env, fun, "R_2", "(I)V", (jint) level);
            break;
        case 6: /* a screen came up */
            R_1(env, fun);
            break;
        case 7: /* the toggle: A_1 asks for the VPN when off, or stops it (L2) when on */
            wasRunning = running;
            call(env, fun, "A_1", "()V");
            if ((*env)->ExceptionCheck(env)) return; /* A_1 failed: the state stays */
            if (!wasRunning) {
                startedAt = time(NULL);
                announced = 0;
                running = 1;
            }
            break;
        case 8: /* the timer's tick */
            R_1(env, fun);
            if (running && !announced) {
                announced = 1;
                call(env, fun, "msg", "(I)V", (jint) 1);
            }
            break;
        case 9: /* stopped */
            call(env, fun, "msg", "(I)V", (jint) 2);
            R_1(env, fun);
            break;
    }
}

JNIEXPORT void JNICALL Java_cynolin_f15_vpn_miguel_Fun_L2(JNIEnv *env, jobject fun) {
    running = 0;
}

JNIEXPORT jboolean JNICALL Java_cynolin_f15_vpn_miguel_Fun_r(JNIEnv *env, jobject fun) {
    return running ? JNI_TRUE : JNI_FALSE;
}

/* ---- ConectaF15 --------------------------------------------------------------------------- */

/*
 * A plain stand-in for the tun-to-socks engine: it drains and drops what the tun delivers until
 * Stop. Stop may come before the worker reaches Start, so the request is kept until a Start
 * ends and is cleared there.
 */
static volatile int stopRequested = 0;

static jint tunLog(JNIEnv *env, jclass cls, const char *reason) {
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "CynolinTunLog", "(Ljava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, cls, m, (*env)->NewStringUTF(env, reason));
    stopRequested = 0;
    return -1;
}

JNIEXPORT jint JNICALL Java_cynolin_f15_vpn_miguel_ConectaF15_CynolinTunStart(JNIEnv *env, jclass cls, jint fd) {
    char packet[65536];
    struct pollfd p = { fd, POLLIN, 0 };
    while (!stopRequested) {
        /* A short timeout so that Stop is seen without a wake-up descriptor. */
        if (poll(&p, 1, 200) < 0) return tunLog(env, cls, "tun: poll failed");
        if (p.revents & (POLLNVAL | POLLERR | POLLHUP)) return tunLog(env, cls, "tun: descriptor cannot be polled");
        if ((p.revents & POLLIN) && read(fd, packet, sizeof packet) < 0) return tunLog(env, cls, "tun: read failed");
    }
    stopRequested = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_cynolin_f15_vpn_miguel_ConectaF15_CynolinTunStop(JNIEnv *env, jclass cls) {
    stopRequested = 1;
    return 0;
}

/* ---- NativeStrings ------------------------------------------------------------------------ */

/*
 * Placeholders, not the hidden texts: each entry answers its own name. The game's sound entries
 * and its image prefix name placeholder resources of this package, so that they load.
 */
#define ENTRY(name, text) \
    JNIEXPORT jstring JNICALL Java_cynolin_f15_vpn_miguel_NativeStrings_##name(JNIEnv *env, jclass cls) \
    { return (*env)->NewStringUTF(env, text); }
#define NAME(name) ENTRY(name, #name)
#define RES "android.resource://cynolin.f15.vpn.miguel/"

/* Game */
NAME(a1s) NAME(a2s) NAME(a3s) NAME(a4s) NAME(a5s) NAME(a6s) NAME(a6s2)
NAME(a10r) NAME(a62) NAME(a71r) NAME(a71j) NAME(a88) NAME(a89) NAME(a89j) NAME(a90) NAME(a91)
NAME(a93) NAME(i14) NAME(d1) NAME(c8) NAME(c9) NAME(c10) NAME(c11) NAME(c13)
ENTRY(a60, RES "raw/a60") ENTRY(a63, RES "raw/a63") ENTRY(a69r, RES "raw/a69r") ENTRY(a92, RES "raw/a92")
NAME(p1) NAME(p2) NAME(p3) NAME(p4) NAME(p5) NAME(p6) NAME(p7) NAME(p8)
ENTRY(p9, RES "drawable/")
/* MenuClickListener */
NAME(a15c)
/* TelaF15; a10r, c10, c11 and c13 are above */
NAME(z1) NAME(z2) NAME(z3) NAME(z4) NAME(z5) NAME(z6) NAME(z7) NAME(z8) NAME(z9) NAME(z10)
/* Read by no class of the app */
NAME(a1) NAME(a10) NAME(a11) NAME(a112) NAME(a113) NAME(a114) NAME(a115) NAME(a12) NAME(a13)
NAME(a14) NAME(a15) NAME(a15b) NAME(a16) NAME(a17) NAME(a18) NAME(a19) NAME(a2) NAME(a23) NAME(a24)
NAME(a25) NAME(a26) NAME(a27) NAME(a28) NAME(a29) NAME(a2v6) NAME(a2z6) NAME(a3) NAME(a30)
NAME(a31) NAME(a32) NAME(a33) NAME(a34) NAME(a35) NAME(a36) NAME(a37) NAME(a38) NAME(a39) NAME(a40)
NAME(a41) NAME(a42) NAME(a43) NAME(a44) NAME(a45) NAME(a46) NAME(a47) NAME(a48) NAME(a49) NAME(a50)
NAME(a51) NAME(a52) NAME(a53) NAME(a54) NAME(a55) NAME(a56) NAME(a57) NAME(a58) NAME(a59) NAME(a61)
NAME(a64) NAME(a65) NAME(a66) NAME(a67) NAME(a68) NAME(a69) NAME(a70) NAME(a71) NAME(a72) NAME(a73)
NAME(a74) NAME(a75) NAME(a76) NAME(a77) NAME(a78) NAME(a79) NAME(a7s) NAME(a7s2) NAME(a80)
NAME(a82) NAME(a83) NAME(a84) NAME(a85) NAME(a86) NAME(a87) NAME(a8s) NAME(a8s2) NAME(a98)
NAME(bu11) NAME(c12) NAME(c2) NAME(c4) NAME(c5) NAME(we) NAME(wy) NAME(wy2) NAME(wy3) NAME(wy4)
NAME(wy5)

/* ---- NativeSettings ----------------------------------------------------------------------- */

/* Placeholders as above: each entry answers its own name. */
#define SETTING(name) \
    JNIEXPORT jstring JNICALL Java_cynolin_f15_vpn_miguel_NativeSettings_##name(JNIEnv *env, jclass cls) \
    { return (*env)->NewStringUTF(env, #name); }

SETTING(a1) SETTING(a2) SETTING(a3) SETTING(a4) SETTING(a5) SETTING(a6) SETTING(a7) SETTING(a8)
SETTING(a9) SETTING(a10) SETTING(a11) SETTING(a12) SETTING(a13) SETTING(a14) SETTING(a15)
SETTING(a16) SETTING(a17) SETTING(a18) SETTING(a19) SETTING(a20) SETTING(a21) SETTING(a22)
SETTING(a23) SETTING(a24) SETTING(a25) SETTING(a33) SETTING(a35) SETTING(a36) SETTING(a37)
SETTING(a38) SETTING(a39) SETTING(a40) SETTING(a41) SETTING(a46) SETTING(a47) SETTING(a136)
SETTING(a137) SETTING(a138) SETTING(a139) SETTING(a140)
