/*
 * JNI glue of libnativelibrary: the native members of
 * com.peltarel.fire.nativelibrary.DebugNativeLib, one native context per instance, and the
 * worker threads that run ZModem transfers through the instance's Java callbacks.
 *
 * Contracts, as the callers use them:
 * - u16CRC_CCITT(buf, off, len): CRC-16/XMODEM (poly 0x1021, init 0) of buf[off, off+len),
 *   0..0xFFFF. The packet code covers bytes 1..n-3 (all but the magic byte and the CRC) and
 *   stores the CRC big-endian in the last two bytes.
 * - u16CRCCCITTchar(buf, off, len): the same CRC with the length cut to 8 bits (len & 0xFF), the
 *   way a routine taking an unsigned char length computes it. The parsers retry with it only
 *   for "RSSI" packets whose span exceeds 255 bytes, which is exactly where the two differ, so
 *   it matches senders whose older CRC routine had a char-sized length.
 * - toShort(hi, lo): ((hi & 0xFF) << 8) | (lo & 0xFF), 0..0xFFFF: big-endian, unsigned, as the
 *   packets are written and as lengths and CRCs are compared.
 * - crcFile(path): CRC-32 (zlib/IEEE) of the file's bytes as an unsigned value in a long, the
 *   form of the "crc32" the gateway reports in +FINFO; -1 when the file cannot be read.
 * - bArray(b, len, out): MD5 of b[0, len) into out.a..d (the four state words, so the digest
 *   is each word little-endian in turn); returns out (a new MD5VAL when out is null).
 * - createObject(): makes this instance's native context; the newest instance still alive is
 *   the one the static writeFile/readFile run on.
 * - writeFile(path, remoteName, length, block): starts a ZModem send of the first `length`
 *   bytes of path (the whole file when length is negative or larger) under remoteName (the
 *   file's own name when null or empty), `block` bytes per data subpacket. readFile(): starts a
 *   ZModem receive into dirName/fileName as set by setDirName/setFileName at that moment. Both
 *   return at once: 0 when the transfer started, -1 when no DebugNativeLib exists, -2 when the
 *   file cannot be read (writeFile), -3 when the instance's previous transfer would not stop
 *   or no thread could be started. Starting a transfer stops the one the instance still runs.
 * - The transfer runs on its own thread ("zmodem-send" / "zmodem-receive", a daemon attached
 *   to the VM). That thread calls zm_recv for every byte in, zm_send for every byte out and
 *   checkPacketAndSend after each header or subpacket, then finishedSend or finishedReceive
 *   once the session has ended: completed, failed or cancelled by the peer. It does not call
 *   them when the app stopped the transfer: stopZmodem(), or exit() (closedOpFile), which is
 *   looked at before and after each callback.
 * - stopZmodem(): stops this instance's transfer; a thread blocked in zm_recv is interrupted.
 */
#include "nativelib.h"

#include <jni.h>

#include <errno.h>
#include <fcntl.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

typedef struct xfer xfer;

/* One per DebugNativeLib instance (createObject); kept in a list, newest first. */
typedef struct ctx {
    struct ctx *next;
    jweak self;
    jmethodID zm_recv, zm_send, flush, finished_send, finished_receive;
    jfieldID closed;
    xfer *cur;                  /* the running transfer, or NULL */
} ctx;

/* One transfer; owned by its thread. */
struct xfer {
    ctx *c;
    jobject obj;                /* the instance, held while the transfer runs */
    jobject thread;             /* the worker's java.lang.Thread */
    JNIEnv *env;                /* the worker's */
    int sending;
    int stop;                   /* stopped by the app */
    int in_recv;                /* inside zm_recv */
    int fd;                     /* sending */
    char *remote;
    uint32_t length, mtime;
    unsigned mode;
    int block;
    char *dir, *name;           /* receiving */
};

static JavaVM *g_vm;
static jclass g_thread_class;
static jmethodID g_current_thread, g_interrupt;
static pthread_mutex_t g_mu = PTHREAD_MUTEX_INITIALIZER;   /* guards everything below and ctx/xfer fields */
static pthread_cond_t g_ended = PTHREAD_COND_INITIALIZER;
static ctx *g_contexts;
static char *g_dir, *g_name;

#define DNL(name) Java_com_peltarel_fire_nativelibrary_DebugNativeLib_##name

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *env;
    jclass cls;

    (void)reserved;
    g_vm = vm;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK)
        return JNI_ERR;
    cls = (*env)->FindClass(env, "java/lang/Thread");
    if (!cls)
        return JNI_ERR;
    g_thread_class = (*env)->NewGlobalRef(env, cls);
    g_current_thread = (*env)->GetStaticMethodID(env, cls, "currentThread", "()Ljava/lang/Thread;");
    g_interrupt = (*env)->GetMethodID(env, cls, "interrupt", "()V");
    if (!g_thread_class || !g_current_thread || !g_interrupt)
        return JNI_ERR;
    return JNI_VERSION_1_6;
}

static void throw_new(JNIEnv *env, const char *cls, const char *msg)
{
    jclass c = (*env)->FindClass(env, cls);

    if (c)
        (*env)->ThrowNew(env, c, msg);
}

/* A Java string as UTF-8 (malloc'd), or NULL for null. */
static char *utf8(JNIEnv *env, jstring s)
{
    jsize n, i;
    const jchar *u;
    char *out, *o;
    uint32_t cp;

    if (!s)
        return NULL;
    n = (*env)->GetStringLength(env, s);
    out = malloc((size_t)n * 3 + 1);
    u = (*env)->GetStringChars(env, s, NULL);
    if (!out || !u) {
        free(out);
        if (u)
            (*env)->ReleaseStringChars(env, s, u);
        return NULL;
    }
    for (o = out, i = 0; i < n; i++) {
        cp = u[i];
        if (cp >= 0xD800 && cp < 0xDC00 && i + 1 < n && u[i + 1] >= 0xDC00 && u[i + 1] < 0xE000)
            cp = 0x10000 + ((cp - 0xD800) << 10) + (u[++i] - 0xDC00);
        if (cp < 0x80) {
            *o++ = (char)cp;
        } else if (cp < 0x800) {
            *o++ = (char)(0xC0 | cp >> 6);
            *o++ = (char)(0x80 | (cp & 0x3F));
        } else if (cp < 0x10000) {
            *o++ = (char)(0xE0 | cp >> 12);
            *o++ = (char)(0x80 | (cp >> 6 & 0x3F));
            *o++ = (char)(0x80 | (cp & 0x3F));
        } else {
            *o++ = (char)(0xF0 | cp >> 18);
            *o++ = (char)(0x80 | (cp >> 12 & 0x3F));
            *o++ = (char)(0x80 | (cp >> 6 & 0x3F));
            *o++ = (char)(0x80 | (cp & 0x3F));
        }
    }
    *o = 0;
    (*env)->ReleaseStringChars(env, s, u);
    return out;
}

static char *dup_or_null(const char *s)
{
    return s ? strdup(s) : NULL;
}

/* ---- checksums and MD5 ---- */

/* Checks buf[off, off+len) and throws as Java would; 0 when it is a valid range. */
static int check_range(JNIEnv *env, jbyteArray buf, jint off, jint len)
{
    jsize n;

    if (!buf) {
        throw_new(env, "java/lang/NullPointerException", "buffer is null");
        return -1;
    }
    n = (*env)->GetArrayLength(env, buf);
    if (off < 0 || len < 0 || off > n - len) {
        throw_new(env, "java/lang/ArrayIndexOutOfBoundsException", "offset or length out of range");
        return -1;
    }
    return 0;
}

static jint crc16_of(JNIEnv *env, jbyteArray buf, jint off, jint len)
{
    jbyte *p;
    uint16_t crc;

    p = (*env)->GetPrimitiveArrayCritical(env, buf, NULL);
    if (!p)
        return 0;
    crc = crc16_update(0, (const uint8_t *)p + off, (size_t)len);
    (*env)->ReleasePrimitiveArrayCritical(env, buf, p, JNI_ABORT);
    return crc;
}

JNIEXPORT jint JNICALL DNL(u16CRC_1CCITT)(JNIEnv *env, jclass cls, jbyteArray buf, jint off, jint len)
{
    (void)cls;
    if (check_range(env, buf, off, len))
        return 0;
    return crc16_of(env, buf, off, len);
}

JNIEXPORT jint JNICALL DNL(u16CRCCCITTchar)(JNIEnv *env, jclass cls, jbyteArray buf, jint off, jint len)
{
    (void)cls;
    if (check_range(env, buf, off, len))
        return 0;
    return crc16_of(env, buf, off, len & 0xFF);
}

JNIEXPORT jint JNICALL DNL(toShort)(JNIEnv *env, jclass cls, jbyte hi, jbyte lo)
{
    (void)env;
    (void)cls;
    return ((hi & 0xFF) << 8) | (lo & 0xFF);
}

JNIEXPORT jlong JNICALL DNL(crcFile)(JNIEnv *env, jclass cls, jstring path)
{
    char *p = utf8(env, path);
    uint32_t crc;
    int r;

    (void)cls;
    if (!p)
        return -1;
    r = crc32_file(p, &crc);
    free(p);
    return r ? -1 : (jlong)crc;
}

JNIEXPORT jobject JNICALL DNL(bArray)(JNIEnv *env, jclass cls, jbyteArray b, jint len, jobject out)
{
    static const char *names[4] = { "a", "b", "c", "d" };
    jclass out_class;
    jfieldID f;
    jbyte *p;
    md5_ctx md5;
    uint32_t words[4];
    int i;

    (void)cls;
    if (check_range(env, b, 0, len))
        return NULL;
    md5_init(&md5);
    p = (*env)->GetPrimitiveArrayCritical(env, b, NULL);
    if (!p)
        return NULL;
    md5_update(&md5, (const uint8_t *)p, (size_t)len);
    (*env)->ReleasePrimitiveArrayCritical(env, b, p, JNI_ABORT);
    md5_final(&md5, words);
    if (!out) {
        jmethodID init;

        out_class = (*env)->FindClass(env, "com/peltarel/fire/nativelibrary/MD5VAL");
        if (!out_class || !(init = (*env)->GetMethodID(env, out_class, "<init>", "()V")))
            return NULL;
        out = (*env)->NewObject(env, out_class, init);
        if (!out)
            return NULL;
    } else {
        out_class = (*env)->GetObjectClass(env, out);
    }
    for (i = 0; i < 4; i++) {
        f = (*env)->GetFieldID(env, out_class, names[i], "I");
        if (!f)
            return NULL;
        (*env)->SetIntField(env, out, f, (jint)words[i]);
    }
    return out;
}

/* ---- instances ---- */

JNIEXPORT jlong JNICALL DNL(createObject)(JNIEnv *env, jobject self)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    ctx *c = calloc(1, sizeof *c), **pp;

    if (!c) {
        throw_new(env, "java/lang/OutOfMemoryError", "native context");
        return 0;
    }
    c->zm_recv = (*env)->GetMethodID(env, cls, "zm_recv", "()I");
    c->zm_send = c->zm_recv ? (*env)->GetMethodID(env, cls, "zm_send", "(I)V") : NULL;
    c->flush = c->zm_send ? (*env)->GetMethodID(env, cls, "checkPacketAndSend", "()V") : NULL;
    c->finished_send = c->flush ? (*env)->GetMethodID(env, cls, "finishedSend", "()V") : NULL;
    c->finished_receive = c->finished_send ? (*env)->GetMethodID(env, cls, "finishedReceive", "()V") : NULL;
    c->closed = c->finished_receive ? (*env)->GetFieldID(env, cls, "closedOpFile", "Z") : NULL;
    if (!c->closed || !(c->self = (*env)->NewWeakGlobalRef(env, self))) {
        free(c);
        return 0;       /* NoSuchMethodError / NoSuchFieldError is pending */
    }
    pthread_mutex_lock(&g_mu);
    /* Drop the contexts of instances that are gone and run nothing. */
    for (pp = &g_contexts; *pp;) {
        ctx *old = *pp;
        if (!old->cur && (*env)->IsSameObject(env, old->self, NULL)) {
            *pp = old->next;
            (*env)->DeleteWeakGlobalRef(env, old->self);
            free(old);
        } else {
            pp = &old->next;
        }
    }
    c->next = g_contexts;
    g_contexts = c;
    pthread_mutex_unlock(&g_mu);
    return (jlong)(intptr_t)c;
}

/* This instance's context (g_mu held), or NULL. */
static ctx *context_of(JNIEnv *env, jobject self)
{
    ctx *c;

    for (c = g_contexts; c; c = c->next)
        if ((*env)->IsSameObject(env, c->self, self))
            return c;
    return NULL;
}

/* Marks x stopped (g_mu held); returns the thread to interrupt (a local ref) if it waits in zm_recv. */
static jobject mark_stopped(JNIEnv *env, xfer *x)
{
    x->stop = 1;
    return x->in_recv && x->thread ? (*env)->NewLocalRef(env, x->thread) : NULL;
}

static void interrupt(JNIEnv *env, jobject thread)
{
    if (thread) {
        (*env)->CallVoidMethod(env, thread, g_interrupt);
        (*env)->ExceptionClear(env);
        (*env)->DeleteLocalRef(env, thread);
    }
}

JNIEXPORT void JNICALL DNL(stopZmodem)(JNIEnv *env, jobject self)
{
    jobject thread = NULL;
    ctx *c;

    pthread_mutex_lock(&g_mu);
    c = context_of(env, self);
    if (c && c->cur)
        thread = mark_stopped(env, c->cur);
    pthread_mutex_unlock(&g_mu);
    interrupt(env, thread);
}

JNIEXPORT void JNICALL DNL(setDirName)(JNIEnv *env, jclass cls, jstring s)
{
    char *v = utf8(env, s);

    (void)cls;
    pthread_mutex_lock(&g_mu);
    free(g_dir);
    g_dir = v;
    pthread_mutex_unlock(&g_mu);
}

JNIEXPORT void JNICALL DNL(setFileName)(JNIEnv *env, jclass cls, jstring s)
{
    char *v = utf8(env, s);

    (void)cls;
    pthread_mutex_lock(&g_mu);
    free(g_name);
    g_name = v;
    pthread_mutex_unlock(&g_mu);
}

/* ---- the transfer thread ---- */

/* 1 when the app has stopped the transfer (stopZmodem, or exit() setting closedOpFile). */
static int stopped(xfer *x)
{
    int s;

    if ((*x->env)->GetBooleanField(x->env, x->obj, x->c->closed)) {
        pthread_mutex_lock(&g_mu);
        x->stop = 1;
        pthread_mutex_unlock(&g_mu);
    }
    pthread_mutex_lock(&g_mu);
    s = x->stop;
    pthread_mutex_unlock(&g_mu);
    return s;
}

/* After a callback: ZM_IO_STOP, ZM_IO_ERROR for a Java exception (printed), or 0. */
static int after_call(xfer *x)
{
    JNIEnv *env = x->env;
    jthrowable e = NULL;

    if ((*env)->ExceptionCheck(env)) {
        e = (*env)->ExceptionOccurred(env);
        (*env)->ExceptionClear(env);
    }
    if (stopped(x)) {
        if (e)
            (*env)->DeleteLocalRef(env, e);
        return ZM_IO_STOP;
    }
    if (e) {
        (*env)->Throw(env, e);
        (*env)->ExceptionDescribe(env);     /* prints and clears it */
        (*env)->DeleteLocalRef(env, e);
        return ZM_IO_ERROR;
    }
    return 0;
}

static int io_recv(void *user)
{
    xfer *x = user;
    jint v;
    int r;

    if (stopped(x))
        return ZM_IO_STOP;
    pthread_mutex_lock(&g_mu);
    r = x->stop;
    x->in_recv = !r;
    pthread_mutex_unlock(&g_mu);
    if (r)
        return ZM_IO_STOP;
    v = (*x->env)->CallIntMethod(x->env, x->obj, x->c->zm_recv);
    pthread_mutex_lock(&g_mu);
    x->in_recv = 0;
    pthread_mutex_unlock(&g_mu);
    r = after_call(x);
    return r ? r : (v & 0xFF);
}

static int io_send(void *user, int byte)
{
    xfer *x = user;

    if (stopped(x))
        return ZM_IO_STOP;
    (*x->env)->CallVoidMethod(x->env, x->obj, x->c->zm_send, (jint)byte);
    return after_call(x);
}

static int io_flush(void *user)
{
    xfer *x = user;

    if (stopped(x))
        return ZM_IO_STOP;
    (*x->env)->CallVoidMethod(x->env, x->obj, x->c->flush);
    return after_call(x);
}

static void free_xfer(JNIEnv *env, xfer *x)
{
    if (x->fd >= 0)
        close(x->fd);
    if (env) {
        if (x->obj)
            (*env)->DeleteGlobalRef(env, x->obj);
        if (x->thread)
            (*env)->DeleteGlobalRef(env, x->thread);
    }
    free(x->remote);
    free(x->dir);
    free(x->name);
    free(x);
}

static void *worker(void *arg)
{
    xfer *x = arg;
    ctx *c = x->c;
    JNIEnv *env;
    JavaVMAttachArgs args;
    zm_io io;
    jobject thread;
    int result, quiet;

    args.version = JNI_VERSION_1_6;
    args.name = x->sending ? "zmodem-send" : "zmodem-receive";
    args.group = NULL;
    if ((*g_vm)->AttachCurrentThreadAsDaemon(g_vm, (void **)&env, &args) != JNI_OK) {
        pthread_mutex_lock(&g_mu);
        c->cur = NULL;
        pthread_cond_broadcast(&g_ended);
        pthread_mutex_unlock(&g_mu);
        return NULL;    /* x->obj leaks: there is no env to release it with */
    }
    thread = (*env)->CallStaticObjectMethod(env, g_thread_class, g_current_thread);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        thread = NULL;      /* then stopZmodem can only stop it at its next byte */
    }
    pthread_mutex_lock(&g_mu);
    x->env = env;
    x->thread = thread ? (*env)->NewGlobalRef(env, thread) : NULL;
    pthread_mutex_unlock(&g_mu);
    if (thread)
        (*env)->DeleteLocalRef(env, thread);

    io.user = x;
    io.recv = io_recv;
    io.send = io_send;
    io.flush = io_flush;
    if (x->sending)
        result = zm_send_file(&io, x->fd, x->remote, x->length, x->mtime, x->mode, x->block);
    else
        result = zm_receive_file(&io, x->dir, x->name);
    if (x->fd >= 0) {
        close(x->fd);
        x->fd = -1;
    }

    pthread_mutex_lock(&g_mu);
    quiet = x->stop || result == ZM_STOPPED;
    if (c->cur == x)
        c->cur = NULL;      /* from here the listener may start the next transfer */
    pthread_cond_broadcast(&g_ended);
    pthread_mutex_unlock(&g_mu);
    if (!quiet) {
        (*env)->CallVoidMethod(env, x->obj, x->sending ? c->finished_send : c->finished_receive);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionDescribe(env);
            (*env)->ExceptionClear(env);
        }
    }
    free_xfer(env, x);
    (*g_vm)->DetachCurrentThread(g_vm);
    return NULL;
}

/* Runs x on the newest live instance; returns what writeFile/readFile return. */
static jint start(JNIEnv *env, xfer *x)
{
    struct timespec until;
    pthread_attr_t attr;
    pthread_t tid;
    jobject thread = NULL;
    ctx *c;
    int r;

    pthread_mutex_lock(&g_mu);
    for (c = g_contexts; c; c = c->next)
        if ((x->obj = (*env)->NewGlobalRef(env, c->self)) != NULL)
            break;      /* NULL: that instance has been collected */
    if (!c) {
        pthread_mutex_unlock(&g_mu);
        free_xfer(env, x);
        return -1;
    }
    x->c = c;
    if (c->cur && c->cur->env == env) {
        /*
         * Called from inside that transfer's own callback: it ends when the callback returns
         * (interrupted first if that callback is zm_recv, so it does not go on to wait).
         */
        thread = mark_stopped(env, c->cur);
    } else if (c->cur) {
        /* Stop the instance's previous transfer and wait (a little) for its thread to end. */
        xfer *old = c->cur;

        thread = mark_stopped(env, old);
        pthread_mutex_unlock(&g_mu);
        interrupt(env, thread);
        thread = NULL;
        clock_gettime(CLOCK_REALTIME, &until);
        until.tv_sec += 3;
        pthread_mutex_lock(&g_mu);
        while (c->cur == old)
            if (pthread_cond_timedwait(&g_ended, &g_mu, &until) == ETIMEDOUT)
                break;
        if (c->cur) {
            pthread_mutex_unlock(&g_mu);
            free_xfer(env, x);
            return -3;
        }
    }
    c->cur = x;
    pthread_mutex_unlock(&g_mu);
    interrupt(env, thread);

    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    r = pthread_create(&tid, &attr, worker, x);
    pthread_attr_destroy(&attr);
    if (r) {
        pthread_mutex_lock(&g_mu);
        c->cur = NULL;
        pthread_mutex_unlock(&g_mu);
        free_xfer(env, x);
        return -3;
    }
    return 0;
}

JNIEXPORT jint JNICALL DNL(writeFile)(JNIEnv *env, jclass cls, jstring path, jstring remote,
                                      jlong length, jint block)
{
    xfer *x = calloc(1, sizeof *x);
    struct stat st;
    char *p = utf8(env, path), *base;

    (void)cls;
    if (!x) {
        free(p);
        return -3;
    }
    x->fd = p ? open(p, O_RDONLY) : -1;
    if (x->fd < 0 || fstat(x->fd, &st) < 0 || !S_ISREG(st.st_mode)
        || (length < 0 || length > st.st_size ? st.st_size : length) > 0xFFFFFFFFLL) {
        free(p);
        free_xfer(env, x);
        return -2;
    }
    x->sending = 1;
    x->length = (uint32_t)(length < 0 || length > st.st_size ? st.st_size : length);
    x->mtime = (uint32_t)st.st_mtime;
    x->mode = (unsigned)st.st_mode & 0177777;
    x->block = block;
    x->remote = utf8(env, remote);
    if (!x->remote || !*x->remote) {
        free(x->remote);
        base = strrchr(p, '/');
        x->remote = strdup(base ? base + 1 : p);
    }
    free(p);
    if (!x->remote) {
        free_xfer(env, x);
        return -3;
    }
    return start(env, x);
}

JNIEXPORT jint JNICALL DNL(readFile)(JNIEnv *env, jclass cls)
{
    xfer *x = calloc(1, sizeof *x);

    (void)cls;
    if (!x)
        return -3;
    x->fd = -1;
    pthread_mutex_lock(&g_mu);
    x->dir = dup_or_null(g_dir);
    x->name = dup_or_null(g_name);
    pthread_mutex_unlock(&g_mu);
    return start(env, x);
}
