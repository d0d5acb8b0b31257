/*
 * Default frame dispatcher: peeks the magic byte at the current position and hands the buffer to
 * the 0xAC or 0xAB parser, or otherwise drops bytes until a usable magic byte appears. It shares
 * ProtocolPredict.lastMagic with its holder class. The 0xAC branch records that magic, and while
 * lastMagic is set, the scan for the next frame looks only for it. Remaining-byte counts are
 * logged before and after each call.
 */
package com.peltarel.fire.wireless_module.ble.protocol.parse;

import d.j.a.g.i.LogUtil;
import d.k.a.c.k.ParseResult;

import g.a0.c.Function1;
import g.a0.d.Intrinsics;
import g.a0.d.Lambda;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class ProtocolPredict$predict$1 extends Lambda<ParseResult> implements Function1<ByteBuffer,ParseResult> {
    public static final ProtocolPredict$predict$1 INSTANCE = new ProtocolPredict$predict$1();

    @NotNull
    public final ParseResult invoke(@NotNull ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        LogUtil.Companion.info("------------新一轮解析----剩余" + byteBuffer.remaining() +"------");
        ParseResult parseResult;
        // With fewer than eight bytes, code 1 is returned before any peek, matching the parsers'
        // own minimum.
        if(byteBuffer.remaining() >= 8){
            // The absolute get leaves the position alone, so the chosen parser still sees the
            // magic at the current position.
            byte magic = byteBuffer.get(byteBuffer.position());
            if (magic == Protocol1Parse.MAGIC){
                // Set before parsing, whatever the outcome; the 0xAB branch leaves lastMagic as it
                // was.
                ProtocolPredict.lastMagic = Protocol1Parse.MAGIC;
                parseResult=  Protocol1Parse.INSTANCE.parse(byteBuffer);
            }else if(magic == Protocol2Parse.MAGIC){
                parseResult =  Protocol2Parse.INSTANCE.parse(byteBuffer);
            }else {
                LogUtil.Companion.error("BleManager","<-----------recv ERROR pkg 错误包: magic :"+ String.format("%02X",magic));
                int droppedByteCount = 1;
                // The unrecognised first byte is consumed and counted before the scan.
                byteBuffer.get();
                boolean hasNextPkg =false;
                while (byteBuffer.hasRemaining()) {
                    /**
                     * 跳过后只验证magic
                     */
                    if (ProtocolPredict.lastMagic != null){
                        Byte magiCHit = ProtocolPredict.lastMagic;
                        if (magiCHit != null && byteBuffer.get() == magiCHit){
                            hasNextPkg = true;
                            LogUtil.Companion.error("BleManager","<-----------hasNextPkg；"+ (byteBuffer.position() - 1 ));
                            int position = byteBuffer.position() - 1;
                            byteBuffer.position(position);
                            break;
                        }
                        droppedByteCount ++ ;
                    }else {
                        byte nextByte = byteBuffer.get();
                        if (Protocol1Parse.MAGIC == nextByte || Protocol2Parse.MAGIC == nextByte   ){
                            hasNextPkg = true;
                            LogUtil.Companion.error("BleManager","<-----------hasNextPkg；"+ (byteBuffer.position() - 1 ));
                            int position = byteBuffer.position() - 1;
                            byteBuffer.position(position);
                            break;
                        }else{
                            droppedByteCount ++ ;
                        }
                    }
                }
                // Example: 11 22 AC with lastMagic unset drops two bytes and yields code 3 with
                // count 2; with no magic left, the whole buffer is consumed and the count is -1.
                if (hasNextPkg) {
                    parseResult = new ParseResult(3,droppedByteCount,null);
                }else {
                    parseResult = new ParseResult(3,-1,null);
                }
            }
        }else {
            LogUtil.Companion.error("BleManager","<-----------缺包--");
            parseResult = new ParseResult(1);
        }
        LogUtil.Companion.info("------------本轮解析结束----剩余" + byteBuffer.remaining() +"------");

        return parseResult;
    }

    public ProtocolPredict$predict$1() {
        super(1);
    }
}
