/*
 * Checksums of libnativelibrary: CRC-16/XMODEM (the CRC-16-CCITT of the wireless packets and of
 * ZModem) and CRC-32 (zlib/IEEE, ZModem's 32-bit CRC and the file CRC the gateway reports).
 */
#include "nativelib.h"

#include <fcntl.h>
#include <pthread.h>
#include <unistd.h>

uint16_t crc16_byte(uint16_t crc, uint8_t b)
{
    int i;

    crc ^= (uint16_t)(b << 8);
    for (i = 0; i < 8; i++)
        crc = (crc & 0x8000) ? (uint16_t)((crc << 1) ^ 0x1021) : (uint16_t)(crc << 1);
    return crc;
}

uint16_t crc16_update(uint16_t crc, const uint8_t *p, size_t n)
{
    while (n--)
        crc = crc16_byte(crc, *p++);
    return crc;
}

static uint32_t crc32_table[256];
static pthread_once_t crc32_once = PTHREAD_ONCE_INIT;

static void crc32_make_table(void)
{
    uint32_t i, c;
    int k;

    for (i = 0; i < 256; i++) {
        c = i;
        for (k = 0; k < 8; k++)
            c = (c & 1) ? (c >> 1) ^ 0xEDB88320u : c >> 1;
        crc32_table[i] = c;
    }
}

uint32_t crc32_update(uint32_t crc, const uint8_t *p, size_t n)
{
    pthread_once(&crc32_once, crc32_make_table);
    while (n--)
        crc = crc32_table[(crc ^ *p++) & 0xFF] ^ (crc >> 8);
    return crc;
}

int crc32_file(const char *path, uint32_t *out)
{
    uint8_t buf[65536];
    uint32_t crc = 0xFFFFFFFFu;
    ssize_t n;
    int fd = open(path, O_RDONLY);

    if (fd < 0)
        return -1;
    while ((n = read(fd, buf, sizeof buf)) != 0) {
        if (n < 0) {
            close(fd);
            return -1;
        }
        crc = crc32_update(crc, buf, (size_t)n);
    }
    close(fd);
    *out = ~crc;
    return 0;
}
