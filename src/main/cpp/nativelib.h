/*
 * Shared declarations of libnativelibrary, the native side of
 * com.peltarel.fire.nativelibrary.DebugNativeLib: the checksums (crc.c), MD5 (md5.c) and the
 * ZModem sender and receiver (zmodem.c) that the JNI glue (jni.c) drives.
 */
#ifndef NATIVELIB_H
#define NATIVELIB_H

#include <stddef.h>
#include <stdint.h>

/* ---- crc.c ---- */

/*
 * CRC-16/XMODEM: polynomial 0x1021, initial value 0, no reflection, no final xor
 * (check value of "123456789" is 0x31C3). ZModem's CRC-16 is this one too. Pass crc = 0 to
 * start and the previous result to continue.
 */
uint16_t crc16_update(uint16_t crc, const uint8_t *p, size_t n);
uint16_t crc16_byte(uint16_t crc, uint8_t b);

/*
 * CRC-32 as in zlib/IEEE 802.3: reflected polynomial 0xEDB88320. crc32_update works on the raw
 * register: start with 0xFFFFFFFF and invert the final value (check of "123456789" is
 * 0xCBF43926 after the inversion).
 */
uint32_t crc32_update(uint32_t crc, const uint8_t *p, size_t n);

/* CRC-32 (inverted, as above) of a whole file. Returns 0 on success, -1 if it cannot be read. */
int crc32_file(const char *path, uint32_t *out);

/* ---- md5.c ---- */

typedef struct {
    uint32_t state[4];
    uint64_t length;    /* bytes hashed so far */
    uint8_t block[64];
} md5_ctx;

void md5_init(md5_ctx *ctx);
void md5_update(md5_ctx *ctx, const uint8_t *p, size_t n);
/* The four state words A, B, C, D; the digest bytes are each word little-endian, in order. */
void md5_final(md5_ctx *ctx, uint32_t words[4]);

/* ---- zmodem.c ---- */

/*
 * The byte link a transfer runs on. recv blocks for the next byte and returns 0..255;
 * send queues one byte and flush hands the queued bytes to the peer as one write. Any of them
 * returns ZM_IO_STOP when the transfer must end quietly (stopped by the app) and ZM_IO_ERROR
 * when the link failed.
 */
#define ZM_IO_STOP (-1)
#define ZM_IO_ERROR (-2)

typedef struct {
    void *user;
    int (*recv)(void *user);
    int (*send)(void *user, int byte);
    int (*flush)(void *user);
} zm_io;

/* Results of a session. */
#define ZM_OK 0          /* file sent or received whole, session closed with ZFIN */
#define ZM_STOPPED 1     /* stopped by the app (ZM_IO_STOP) */
#define ZM_FAILED 2      /* link error, file error, too many retries, file skipped */
#define ZM_CANCELLED 3   /* the peer cancelled (CAN sequence, ZCAN, ZABORT, ZFERR) */

/* Largest data subpacket the sender uses and the receiver accepts. */
#define ZM_MAX_SEND_BLOCK 1024
#define ZM_MAX_RECV_BLOCK 8192

/*
 * Sends `length` bytes of the open file fd (read with pread from offset 0) as remote_name.
 * block is the data subpacket length (clamped to 1..ZM_MAX_SEND_BLOCK).
 */
int zm_send_file(const zm_io *io, int fd, const char *remote_name, uint32_t length,
                 uint32_t mtime, unsigned mode, int block);

/*
 * Receives one session. Each file goes to dir/name; an empty name takes the base name the
 * sender gives, and an empty dir leaves the name as it is.
 */
int zm_receive_file(const zm_io *io, const char *dir, const char *name);

#endif
