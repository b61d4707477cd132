/*
 * The app's native part (libcynolin.so). Only the natives that the Java side calls are here:
 * Fun's state and timer messages, ConectaF15's packet loop, and the NativeStrings entries that
 * are read. NativeSettings, Game.L3 and Game.M1 have no caller and are left out.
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
/* TelaF15 (AppKeys); a10r, c10, c11 and c13 are above */
NAME(z1) NAME(z2) NAME(z3) NAME(z4) NAME(z5) NAME(z6) NAME(z7) NAME(z8) NAME(z9) NAME(z10)
