/*
 * A small ZModem sender and receiver for libnativelibrary, running on the blocking byte link
 * of zm_io (DebugNativeLib's zm_recv / zm_send / checkPacketAndSend).
 *
 * What it speaks: hex and binary headers with CRC-16 (binary CRC-32 headers and subpackets are
 * understood when received), ZDLE escaping, ZRQINIT / ZRINIT / ZFILE / ZRPOS / ZDATA / ZACK /
 * ZEOF / ZFIN (plus ZSKIP, ZNAK, ZCRC, ZSINIT, ZCHALLENGE and the CAN abort sequence).
 *
 * The link has no timeouts (zm_recv blocks until a byte comes or the app stops the transfer),
 * so nothing here waits on a clock. Because of that the sender does not stream: each data
 * subpacket but the last ends with ZCRCQ and the sender waits for its ZACK (or a ZRPOS) before
 * the next one. A standard receiver handles that, and the sender never has to look for a reply
 * while it is writing.
 */
#include "nativelib.h"

#include <errno.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define ZPAD '*'
#define ZDLE 0x18       /* also CAN */
#define ZBIN 'A'
#define ZHEX 'B'
#define ZBIN32 'C'

/* Frame types. */
#define ZRQINIT 0
#define ZRINIT 1
#define ZSINIT 2
#define ZACK 3
#define ZFILE 4
#define ZSKIP 5
#define ZNAK 6
#define ZABORT 7
#define ZFIN 8
#define ZRPOS 9
#define ZDATA 10
#define ZEOF 11
#define ZFERR 12
#define ZCRC 13
#define ZCHALLENGE 14
#define ZCOMPL 15
#define ZCAN 16
#define ZFREECNT 17
#define ZCOMMAND 18

/* Data subpacket ends (sent after a ZDLE). */
#define ZCRCE 'h'       /* frame ends, a header follows */
#define ZCRCG 'i'       /* frame goes on */
#define ZCRCQ 'j'       /* frame goes on, ZACK wanted */
#define ZCRCW 'k'       /* frame ends, ZACK wanted */
#define ZRUB0 'l'       /* escaped 0x7F */
#define ZRUB1 'm'       /* escaped 0xFF */

/* ZRINIT capability flags (ZF0). */
#define CANFDX 0x01
#define CANOVIO 0x02
#define CANFC32 0x20

/* ZFILE conversion option (ZF0): binary. */
#define ZCBIN 1

/* Header positions: ZP0..ZP3, where ZF0 is hdr[3]. */
#define ZF0 3

/* Values returned by the readers besides bytes and frame types. */
#define R_IO (-1)       /* link ended: see z->io_err */
#define R_CAN (-2)      /* five CANs in a row: the peer cancelled */
#define R_ERR (-3)      /* bad CRC, bad escape, overlong subpacket, no header found */
#define GOT_END 0x100   /* OR-ed with ZCRCx when a subpacket end is read */

#define RETRIES 10
#define HUNT_LIMIT 65536L       /* garbage bytes tolerated while looking for a header */

typedef struct {
    const zm_io *io;
    int io_err;         /* 0, or the first ZM_IO_STOP / ZM_IO_ERROR seen */
    int last_sent;      /* for escaping CR after '@' */
    int rx_crc32;       /* the last header received was ZBIN32: its subpackets use CRC-32 */
} zm;

/* ---- raw link ---- */

static int rd(zm *z)
{
    int c;

    if (z->io_err)
        return R_IO;
    c = z->io->recv(z->io->user);
    if (c < 0) {
        z->io_err = c == ZM_IO_STOP ? ZM_IO_STOP : ZM_IO_ERROR;
        return R_IO;
    }
    return c & 0xFF;
}

static void wr(zm *z, int c)
{
    if (!z->io_err && z->io->send(z->io->user, c & 0xFF) < 0)
        z->io_err = ZM_IO_ERROR;
    z->last_sent = c & 0xFF;
}

static void flush(zm *z)
{
    int r;

    if (z->io_err)
        return;
    r = z->io->flush(z->io->user);
    if (r < 0)
        z->io_err = r == ZM_IO_STOP ? ZM_IO_STOP : ZM_IO_ERROR;
}

/* What a session that ended on the link returns. */
static int io_result(const zm *z)
{
    return z->io_err == ZM_IO_STOP ? ZM_STOPPED : ZM_FAILED;
}

/* ---- sending ---- */

/* One byte with ZDLE escaping of ZDLE, DLE, XON, XOFF (and their high-bit forms) and CR after '@'. */
static void put_esc(zm *z, int c)
{
    c &= 0xFF;
    switch (c) {
    case ZDLE: case 0x10: case 0x11: case 0x13:
    case 0x98: case 0x90: case 0x91: case 0x93:
        wr(z, ZDLE);
        wr(z, c ^ 0x40);
        return;
    case 0x0D: case 0x8D:
        if ((z->last_sent & 0x7F) == '@') {
            wr(z, ZDLE);
            wr(z, c ^ 0x40);
            return;
        }
        break;
    default:
        break;
    }
    wr(z, c);
}

static void put_hex_byte(zm *z, int c)
{
    static const char digits[] = "0123456789abcdef";

    wr(z, digits[(c >> 4) & 15]);
    wr(z, digits[c & 15]);
}

static void pos_to_hdr(uint8_t h[4], uint32_t pos)
{
    h[0] = (uint8_t)pos;
    h[1] = (uint8_t)(pos >> 8);
    h[2] = (uint8_t)(pos >> 16);
    h[3] = (uint8_t)(pos >> 24);
}

static uint32_t hdr_to_pos(const uint8_t h[4])
{
    return (uint32_t)h[0] | (uint32_t)h[1] << 8 | (uint32_t)h[2] << 16 | (uint32_t)h[3] << 24;
}

static void send_hex_header(zm *z, int type, const uint8_t h[4])
{
    uint16_t crc;
    int i;

    wr(z, ZPAD);
    wr(z, ZPAD);
    wr(z, ZDLE);
    wr(z, ZHEX);
    put_hex_byte(z, type);
    crc = crc16_byte(0, (uint8_t)type);
    for (i = 0; i < 4; i++) {
        put_hex_byte(z, h[i]);
        crc = crc16_byte(crc, h[i]);
    }
    put_hex_byte(z, crc >> 8);
    put_hex_byte(z, crc & 0xFF);
    wr(z, '\r');
    wr(z, '\n' | 0x80);
    if (type != ZACK && type != ZFIN)
        wr(z, 0x11);    /* XON, as usual after a hex header */
}

static void send_hex_pos(zm *z, int type, uint32_t pos)
{
    uint8_t h[4];

    pos_to_hdr(h, pos);
    send_hex_header(z, type, h);
}

static void send_bin_header(zm *z, int type, const uint8_t h[4])
{
    uint16_t crc;
    int i;

    wr(z, ZPAD);
    wr(z, ZDLE);
    wr(z, ZBIN);
    put_esc(z, type);
    crc = crc16_byte(0, (uint8_t)type);
    for (i = 0; i < 4; i++) {
        put_esc(z, h[i]);
        crc = crc16_byte(crc, h[i]);
    }
    put_esc(z, crc >> 8);
    put_esc(z, crc & 0xFF);
}

static void send_data(zm *z, const uint8_t *p, size_t n, int end)
{
    uint16_t crc = crc16_update(0, p, n);
    size_t i;

    for (i = 0; i < n; i++)
        put_esc(z, p[i]);
    wr(z, ZDLE);
    wr(z, end);
    crc = crc16_byte(crc, (uint8_t)end);
    put_esc(z, crc >> 8);
    put_esc(z, crc & 0xFF);
    if (end == ZCRCW)
        wr(z, 0x11);
}

/* The usual abort: eight CANs then as many backspaces. */
static void send_cancel(zm *z)
{
    int i;

    for (i = 0; i < 8; i++)
        wr(z, ZDLE);
    for (i = 0; i < 8; i++)
        wr(z, 0x08);
    flush(z);
}

/* ---- receiving ---- */

/* One unescaped byte, GOT_END | ZCRCx, or R_IO / R_CAN / R_ERR. */
static int get_esc(zm *z)
{
    int c, cans;

    for (;;) {
        c = rd(z);
        if (c < 0)
            return c;
        if (c == ZDLE)
            break;
        if ((c & 0x7F) == 0x11 || (c & 0x7F) == 0x13)
            continue;   /* bare XON/XOFF are flow control, never data */
        return c;
    }
    for (cans = 1;;) {
        c = rd(z);
        if (c < 0)
            return c;
        switch (c) {
        case ZDLE:
            if (++cans >= 5)
                return R_CAN;
            continue;
        case ZCRCE: case ZCRCG: case ZCRCQ: case ZCRCW:
            return GOT_END | c;
        case ZRUB0:
            return 0x7F;
        case ZRUB1:
            return 0xFF;
        case 0x11: case 0x13: case 0x91: case 0x93:
            continue;
        default:
            if ((c & 0x60) == 0x40)
                return c ^ 0x40;
            return R_ERR;
        }
    }
}

static int hex_digit(int c)
{
    c &= 0x7F;
    if (c >= '0' && c <= '9')
        return c - '0';
    if (c >= 'a' && c <= 'f')
        return c - 'a' + 10;
    if (c >= 'A' && c <= 'F')
        return c - 'A' + 10;
    return -1;
}

/* Reads the rest of a header after ZPAD.. ZDLE and its format byte. */
static int read_header_body(zm *z, int format, uint8_t h[4])
{
    uint8_t b[9];
    int i, c, hi, lo, n = format == ZBIN32 ? 9 : 7;

    for (i = 0; i < n; i++) {
        if (format == ZHEX) {
            if ((c = rd(z)) < 0)
                return c;
            hi = hex_digit(c);
            if ((c = rd(z)) < 0)
                return c;
            lo = hex_digit(c);
            if (hi < 0 || lo < 0)
                return R_ERR;
            b[i] = (uint8_t)(hi << 4 | lo);
        } else {
            c = get_esc(z);
            if (c < 0)
                return c;
            if (c & GOT_END)
                return R_ERR;
            b[i] = (uint8_t)c;
        }
    }
    if (format == ZBIN32) {
        uint32_t crc = ~crc32_update(0xFFFFFFFFu, b, 5);
        if (crc != hdr_to_pos(b + 5))
            return R_ERR;
    } else if (crc16_update(0, b, 5) != (uint16_t)(b[5] << 8 | b[6])) {
        return R_ERR;
    }
    memcpy(h, b + 1, 4);
    z->rx_crc32 = format == ZBIN32;
    return b[0];
}

/* Skips to the next header and reads it: a frame type, or R_IO / R_CAN / R_ERR. */
static int get_header(zm *z, uint8_t h[4])
{
    long garbage = 0;
    int c, cans = 0;

    for (;;) {
        c = rd(z);
again:
        if (c < 0)
            return c;
        if (c == ZDLE) {
            if (++cans >= 5)
                return R_CAN;
            continue;
        }
        cans = 0;
        if ((c & 0x7F) != ZPAD) {
            if (++garbage > HUNT_LIMIT)
                return R_ERR;
            continue;
        }
        do
            c = rd(z);
        while (c >= 0 && (c & 0x7F) == ZPAD);
        if (c != ZDLE)
            goto again;
        c = rd(z);
        if (c == ZBIN || c == ZHEX || c == ZBIN32)
            return read_header_body(z, c, h);
        cans = 1;       /* that ZDLE may have begun a run of CANs */
        goto again;
    }
}

/* One data subpacket into buf: its end (ZCRCx) with *n bytes, or R_IO / R_CAN / R_ERR. */
static int get_data(zm *z, uint8_t *buf, size_t max, size_t *n)
{
    uint16_t crc16 = 0;
    uint32_t crc32 = 0xFFFFFFFFu;
    uint8_t tail[4];
    int c, i, end, ntail = z->rx_crc32 ? 4 : 2;

    *n = 0;
    for (;;) {
        c = get_esc(z);
        if (c < 0)
            return c;
        if (c & GOT_END)
            break;
        if (*n >= max)
            return R_ERR;
        buf[(*n)++] = (uint8_t)c;
        if (z->rx_crc32)
            crc32 = crc32_update(crc32, &buf[*n - 1], 1);
        else
            crc16 = crc16_byte(crc16, (uint8_t)c);
    }
    end = c & 0xFF;
    for (i = 0; i < ntail; i++) {
        c = get_esc(z);
        if (c < 0)
            return c;
        if (c & GOT_END)
            return R_ERR;
        tail[i] = (uint8_t)c;
    }
    if (z->rx_crc32) {
        uint8_t e = (uint8_t)end;
        crc32 = ~crc32_update(crc32, &e, 1);
        if (crc32 != hdr_to_pos(tail))
            return R_ERR;
    } else {
        crc16 = crc16_byte(crc16, (uint8_t)end);
        if (crc16 != (uint16_t)(tail[0] << 8 | tail[1]))
            return R_ERR;
    }
    return end;
}

/* ---- sender ---- */

/* A reply that ends the session whatever the sender is waiting for. */
static int is_final(int t)
{
    return t == R_IO || t == R_CAN || t == ZCAN || t == ZABORT || t == ZFERR;
}

static int final_result(const zm *z, int t)
{
    return t == R_IO ? io_result(z) : ZM_CANCELLED;
}

int zm_send_file(const zm_io *io, int fd, const char *remote_name, uint32_t length,
                 uint32_t mtime, unsigned mode, int block)
{
    zm zs, *z = &zs;
    uint8_t h[4], zero[4] = { 0, 0, 0, 0 }, buf[ZM_MAX_SEND_BLOCK + 1];
    char info[1200];
    size_t info_len, name_len;
    uint32_t pos = 0, last_rpos = 0, n;
    int t, tries, rpos_tries = 0, skipped = 0, i;

    memset(z, 0, sizeof *z);
    z->io = io;
    if (block < 1 || block > ZM_MAX_SEND_BLOCK)
        block = ZM_MAX_SEND_BLOCK;

    /* ZRQINIT until the receiver answers ZRINIT. */
    for (i = 0; i < 3; i++)
        wr(z, "rz\r"[i]);
    send_hex_header(z, ZRQINIT, zero);
    flush(z);
    for (tries = 0;;) {
        t = get_header(z, h);
        if (is_final(t))
            return final_result(z, t);
        if (t == ZRINIT)
            break;
        if (t == ZCHALLENGE) {
            send_hex_header(z, ZACK, h);
            flush(z);
            continue;
        }
        if (++tries > RETRIES)
            goto fail;
        if (t == R_ERR || t == ZNAK) {
            send_hex_header(z, ZRQINIT, zero);
            flush(z);
        }
    }

    /* ZFILE with "name NUL size mtime mode NUL" until the receiver gives a position. */
    name_len = strlen(remote_name);
    if (name_len > 1000)
        name_len = 1000;
    memcpy(info, remote_name, name_len);
    info[name_len] = 0;
    info_len = name_len + 1;
    info_len += (size_t)snprintf(info + info_len, sizeof info - info_len, "%lu %lo %o 0 1 %lu",
                                 (unsigned long)length, (unsigned long)mtime, mode,
                                 (unsigned long)length);
    info[info_len++] = 0;
    for (tries = 0;;) {
        uint8_t fh[4] = { 0, 0, 0, ZCBIN };

        send_bin_header(z, ZFILE, fh);
        send_data(z, (const uint8_t *)info, info_len, ZCRCW);
        flush(z);
        for (;;) {
            t = get_header(z, h);
            if (is_final(t))
                return final_result(z, t);
            if (t == ZCRC) {    /* the receiver asks for the file's CRC-32 */
                uint32_t crc = 0xFFFFFFFFu;
                uint32_t off = 0;
                ssize_t got;
                while (off < length) {
                    got = pread(fd, buf, length - off < (uint32_t)block ? length - off : (uint32_t)block, off);
                    if (got <= 0)
                        break;
                    crc = crc32_update(crc, buf, (size_t)got);
                    off += (uint32_t)got;
                }
                send_hex_pos(z, ZCRC, ~crc);
                flush(z);
                continue;
            }
            break;
        }
        if (t == ZRPOS) {
            pos = hdr_to_pos(h);
            break;
        }
        if (t == ZSKIP) {
            skipped = 1;
            goto fin;
        }
        if (++tries > RETRIES)
            goto fail;
        /* ZRINIT, ZNAK, a bad header or anything else: offer the file again. */
    }

    /* Data from pos, one subpacket at a time. */
data:
    if (pos > length)
        pos = length;
    /* Give up when the receiver keeps asking for the same position. */
    rpos_tries = pos == last_rpos ? rpos_tries + 1 : 1;
    if (rpos_tries > RETRIES)
        goto fail;
    last_rpos = pos;
    if (pos < length) {
        pos_to_hdr(h, pos);
        send_bin_header(z, ZDATA, h);
        for (;;) {
            ssize_t got;

            n = length - pos < (uint32_t)block ? length - pos : (uint32_t)block;
            got = pread(fd, buf, n, pos);
            if (got != (ssize_t)n)
                goto fail;
            if (pos + n >= length) {
                send_data(z, buf, n, ZCRCE);
                pos += n;
                break;
            }
            send_data(z, buf, n, ZCRCQ);
            flush(z);
            for (tries = 0;;) {
                t = get_header(z, h);
                if (is_final(t))
                    return final_result(z, t);
                if (t == ZACK && hdr_to_pos(h) == pos + n)
                    break;
                if (t == ZRPOS) {
                    pos = hdr_to_pos(h);
                    goto data;
                }
                if (t == ZSKIP) {
                    skipped = 1;
                    goto fin;
                }
                if (t == R_ERR) {
                    /* A garbled reply: start over from the last acknowledged position. */
                    goto data;
                }
                if (++tries > RETRIES)
                    goto fail;
            }
            pos += n;
        }
    }

    /* ZEOF until the receiver says it has the file (ZRINIT). */
    for (tries = 0;;) {
        pos_to_hdr(h, length);
        send_bin_header(z, ZEOF, h);
        flush(z);
        for (;;) {
            t = get_header(z, h);
            if (is_final(t))
                return final_result(z, t);
            if (t != ZACK)      /* a late ZACK of the last ZCRCQ */
                break;
        }
        if (t == ZRINIT)
            break;
        if (t == ZRPOS) {
            pos = hdr_to_pos(h);
            goto data;
        }
        if (t == ZSKIP) {
            skipped = 1;
            break;
        }
        if (++tries > RETRIES)
            goto fail;
    }

fin:
    for (tries = 0;;) {
        send_hex_header(z, ZFIN, zero);
        flush(z);
        t = get_header(z, h);
        if (t == ZFIN) {
            wr(z, 'O');
            wr(z, 'O');
            flush(z);
            if (z->io_err)
                return io_result(z);
            return skipped ? ZM_FAILED : ZM_OK;
        }
        if (is_final(t))
            return final_result(z, t);
        if (t == R_ERR)
            return skipped ? ZM_FAILED : ZM_OK;     /* the file was already confirmed */
        if (++tries > RETRIES)
            goto fail;
    }

fail:
    if (z->io_err)
        return io_result(z);
    send_cancel(z);
    return ZM_FAILED;
}

/* ---- receiver ---- */

static int open_target(const char *dir, const char *name, const char *offered)
{
    const char *base = strrchr(offered, '/');
    char *path;
    size_t len;
    int fd;

    base = base ? base + 1 : offered;
    if (!name || !*name)
        name = *base && strcmp(base, ".") && strcmp(base, "..") ? base : "zmodem.bin";
    len = (dir ? strlen(dir) : 0) + strlen(name) + 2;
    path = malloc(len);
    if (!path)
        return -1;
    if (dir && *dir)
        snprintf(path, len, "%s/%s", dir, name);
    else
        snprintf(path, len, "%s", name);
    do
        fd = open(path, O_WRONLY | O_CREAT | O_TRUNC, 0644);
    while (fd < 0 && errno == EINTR);
    free(path);
    return fd;
}

static int write_all(int fd, const uint8_t *p, size_t n)
{
    ssize_t w;

    while (n) {
        w = write(fd, p, n);
        if (w < 0 && errno == EINTR)
            continue;
        if (w <= 0)
            return -1;
        p += w;
        n -= (size_t)w;
    }
    return 0;
}

int zm_receive_file(const zm_io *io, const char *dir, const char *name)
{
    zm zs, *z = &zs;
    uint8_t h[4], zero[4] = { 0, 0, 0, 0 }, rinit[4] = { 0, 0, 0, CANFDX | CANOVIO | CANFC32 };
    uint8_t *buf = malloc(ZM_MAX_RECV_BLOCK);
    uint32_t pos = 0;
    size_t n;
    int t, r, fd = -1, errors = 0, complete = 0, failed = 0, result;

    memset(z, 0, sizeof *z);
    z->io = io;
    if (!buf)
        return ZM_FAILED;
    for (;;) {
        t = get_header(z, h);
        switch (t) {
        case R_IO:
            result = io_result(z);
            goto out;
        case R_CAN: case ZCAN: case ZABORT:
            result = ZM_CANCELLED;
            goto out;
        case R_ERR:
            if (++errors > RETRIES * 2)
                goto fail;
            if (fd >= 0)
                send_hex_pos(z, ZRPOS, pos);
            else
                send_hex_header(z, ZNAK, zero);
            flush(z);
            break;
        case ZRQINIT:
            send_hex_header(z, ZRINIT, rinit);
            flush(z);
            break;
        case ZSINIT:
            r = get_data(z, buf, ZM_MAX_RECV_BLOCK, &n);
            if (r == R_IO || r == R_CAN)
                goto ended;
            send_hex_header(z, r < 0 ? ZNAK : ZACK, zero);
            flush(z);
            break;
        case ZFILE:
            r = get_data(z, buf, ZM_MAX_RECV_BLOCK - 1, &n);
            if (r == R_IO || r == R_CAN)
                goto ended;
            if (r < 0) {
                send_hex_header(z, ZNAK, zero);
                flush(z);
                break;
            }
            buf[n] = 0;
            if (fd >= 0)
                close(fd);
            fd = open_target(dir, name, (const char *)buf);
            pos = 0;
            complete = 0;
            if (fd < 0) {
                failed = 1;
                send_hex_header(z, ZSKIP, zero);
            } else {
                send_hex_pos(z, ZRPOS, 0);
            }
            flush(z);
            break;
        case ZDATA:
            if (fd < 0) {
                send_hex_header(z, ZNAK, zero);
                flush(z);
                break;
            }
            if (hdr_to_pos(h) != pos) {
                send_hex_pos(z, ZRPOS, pos);
                flush(z);
                break;
            }
            for (;;) {
                r = get_data(z, buf, ZM_MAX_RECV_BLOCK, &n);
                if (r == R_IO || r == R_CAN)
                    break;
                if (r < 0) {
                    if (++errors > RETRIES * 2)
                        goto fail;
                    send_hex_pos(z, ZRPOS, pos);
                    flush(z);
                    break;
                }
                if (write_all(fd, buf, n) < 0)
                    goto fail;
                pos += (uint32_t)n;
                errors = 0;     /* only errors in a row count */
                if (r == ZCRCW || r == ZCRCQ) {
                    pos_to_hdr(h, pos);
                    send_hex_header(z, ZACK, h);
                    flush(z);
                }
                if (r == ZCRCW || r == ZCRCE)
                    break;
            }
            if (r == R_IO || r == R_CAN)
                goto ended;
            break;
        case ZEOF:
            if (fd >= 0 && hdr_to_pos(h) != pos) {
                send_hex_pos(z, ZRPOS, pos);
                flush(z);
                break;
            }
            if (fd >= 0) {
                r = close(fd);
                fd = -1;
                if (r < 0)
                    goto fail;
                complete = 1;
            }
            send_hex_header(z, ZRINIT, rinit);
            flush(z);
            break;
        case ZFIN:
            send_hex_header(z, ZFIN, zero);
            flush(z);
            if (z->io_err)
                result = io_result(z);
            else
                result = complete && !failed ? ZM_OK : ZM_FAILED;
            goto out;
        case ZCHALLENGE:
            send_hex_header(z, ZACK, h);
            flush(z);
            break;
        case ZFREECNT:
            send_hex_header(z, ZACK, zero);
            flush(z);
            break;
        case ZCOMMAND:
            r = get_data(z, buf, ZM_MAX_RECV_BLOCK, &n);
            if (r == R_IO || r == R_CAN)
                goto ended;
            send_hex_header(z, ZNAK, zero);     /* commands are not run */
            flush(z);
            break;
        default:
            break;      /* ZRINIT, ZACK, ZRPOS...: not for a receiver */
        }
    }

ended:  /* a subpacket read ended on the link or on the peer's cancel */
    result = r == R_CAN ? ZM_CANCELLED : io_result(z);
    goto out;
fail:
    result = z->io_err ? io_result(z) : ZM_FAILED;
    if (!z->io_err)
        send_cancel(z);
out:
    if (fd >= 0)
        close(fd);
    free(buf);
    return result;
}
