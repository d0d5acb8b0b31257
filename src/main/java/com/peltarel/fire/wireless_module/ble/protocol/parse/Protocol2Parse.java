/*
 * Decodes one frame that starts with 0xAB from the current position of a shared ByteBuffer, with
 * the same control flow as the 0xAC parser. The header order differs, and an extra port byte is
 * passed into the Packet. Frames are n+8 bytes, with n read from bytes 1 and 2. A complete frame
 * is consumed whether or not its checksum matches, and a short one leaves the position untouched
 * with result code 1. A bad magic or type drops bytes up to the next 0xAB and returns result code
 * 3.
 */
package com.peltarel.fire.wireless_module.ble.protocol.parse;

import com.peltarel.fire.nativelibrary.DebugNativeLib;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;

import d.j.a.e.y.a.c.Packet;
import d.j.a.g.i.LogUtil;
import d.k.a.c.k.ParseResult;
import d.k.a.c.m.HexFormat;

import g.v.ArraysKt;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class Protocol2Parse {
	final static public byte MAGIC = (byte) 0xAB;
	
	final static public byte TYPE_JOIN = 0x0;
	final static public byte TYPE_DATA = 0x4;
	final static public byte TYPE_ACK = 0x5;
	final static public byte TYPE_NAK = 0x6;
	final static public byte TYPE_EOF = 0x7;
	
	@NotNull
	public static final Protocol2Parse INSTANCE = new Protocol2Parse();
	
	private Protocol2Parse() {
	}
	
	/**
	 * Maps the type byte to a label for logging only, with a placeholder for unlisted values.
	 */
	private String typeString(byte type) {
		
		String ret;
		switch (type) {
			case TYPE_JOIN: ret = "JOIN"; break;
			case TYPE_DATA: ret = "DATA"; break;
			case TYPE_ACK: ret = "ACK";break;
			case TYPE_NAK: ret = "NAK";break;
			case TYPE_EOF: ret = "EOF";break;
			default: ret = "未定义类型";break;
		}
		return ret;
	}
	
	/**
	 * 包结构: [0]magic [1][2]数据长度 [3]端口 [4]序号 [5]类型, 末两字节为校验和
	 *
	 * @param byteBuffer 全部数据缓冲
	 */

	@NotNull
	public ParseResult parse(@NotNull ByteBuffer byteBuffer) {
		int bufSize = byteBuffer.remaining();
		// With fewer than eight bytes no full header can be read, so code 1 is returned and
		// nothing is consumed.
		if(bufSize >= 8 ){
			int posByteBuf = byteBuffer.position();
			//magic
			byte magic = byteBuffer.get(posByteBuf);
			// Type sits at index 5 here, not at index 1 as in the 0xAC format; the header is only
			// peeked with absolute gets.
			byte type = byteBuffer.get(posByteBuf+5);
			if (MAGIC == magic){
				switch (type){
					case TYPE_JOIN:
					case TYPE_DATA:
					case TYPE_ACK:
					case TYPE_NAK:
					case TYPE_EOF:
						// Port and sequence number are single bytes masked to 0..255, so a raw
						// 0xFF becomes 255 rather than -1.
						int port = byteBuffer.get(posByteBuf+3)&0xFF;
						int seqNo =  byteBuffer.get(posByteBuf + 4)&0xFF;
						int exceptDataSize = DebugNativeLib.toShort(byteBuffer.get(posByteBuf+1),
								byteBuffer.get(posByteBuf+2));
						// 除包头和校验和外剩余的数据大小
						int leftBufferSize = bufSize - 8;
						// Example: n = 4 needs 12 bytes; with 11 remaining, leftBufferSize is 3,
						// less than 4, and the buffer is left for the next call.
						if ( leftBufferSize >= exceptDataSize){
							byte [] pkg = new byte[exceptDataSize+8];
							// Consumes the whole frame, and from here every path returns a Packet.
							byteBuffer.get(pkg);   // 读出整包
							// u16CRC_CCITT
							int calcCheckSum = DebugNativeLib.u16CRC_CCITT(pkg,1,5+exceptDataSize);
							int recvCheckSum = DebugNativeLib.toShort(pkg[6+exceptDataSize],pkg[6+exceptDataSize+1]);
							LogUtil.Companion.info("<------收到完整包，开始解析-----recvHexCheckSum:"+ HexFormat.INSTANCE.formatInt(recvCheckSum) + " " + HexFormat.INSTANCE.formatInt(calcCheckSum)+" ");
							if (calcCheckSum != recvCheckSum ){
								String crcMode = WirelessBleManager.Companion.getInstance().getCrcMode();
								// The other CRC routine is used only in RSSI mode and when 5+n >
								// 255, that is n >= 251; it replaces calcCheckSum, and the
								// comparison below decides the status.
								if (crcMode != null && crcMode.equals("RSSI") && (5+exceptDataSize)> 0xFF ){
									LogUtil.Companion.error("BleManager","底噪校验和失败后使用旧版本CRC校验校验和");
									calcCheckSum = DebugNativeLib.u16CRCCCITTchar(pkg,1,5+exceptDataSize);
								}
							}
							if (calcCheckSum == recvCheckSum){
								if (exceptDataSize > 0 ){
									byte[] data = ArraysKt.copyOfRange(pkg, 6, 6 + exceptDataSize);
									LogUtil.Companion.info("<-----------<recv type:"+String.format("%02X",type)+"("+this.typeString(type)+") port:" + port + " seqNo:" + seqNo +
											" recvCheckSum:"+ recvCheckSum + " " + HexFormat.INSTANCE.formatInt(calcCheckSum) +","+
											"exceptDataSize:" + exceptDataSize + " ，\n"+
											"data:" + HexFormat.INSTANCE.formatHex(data)
									);
									// Status 0 with the payload, the frame length n+8 and the port
									// taken from byte 3.
									return new Packet(magic,type, seqNo, 0, data, exceptDataSize + 8,port);
								}else {
									LogUtil.Companion.info("<-----------<recv type:"+String.format("%02X",type)+"("+this.typeString(type)+") port:" + port + " seqNo:" + seqNo +
											" ,recvCheckSum:"+ recvCheckSum + " " + HexFormat.INSTANCE.formatInt(calcCheckSum) +","+
											"\n"+
											"data:"
									);
									// An empty payload gives a null data field and a frame length
									// of 8.
									return new Packet(magic,type, seqNo, 0, null, 8,port);
								}
							}else {
								LogUtil.Companion.error("BleManager","<------校验和失败-----recv ERROR pkg :  seqNo:" + seqNo +
										",recvCheckSum:"+ recvCheckSum + " " + HexFormat.INSTANCE.formatInt(calcCheckSum) + ", " +
										"type:"+String.format("%02X",type)+":"+this.typeString(type)+"，exceptDataSize:" + exceptDataSize + " " +
										HexFormat.INSTANCE.formatBytes(pkg) + "---> " + calcCheckSum + " != " + recvCheckSum);
								// Status 2 marks a checksum mismatch; the payload copy and port
								// are still reported because the frame has already been consumed.
								if (exceptDataSize > 0 ) {
									return new Packet(magic, type, seqNo, 2, (ArraysKt.copyOfRange(pkg, 6, 6 + exceptDataSize)) , exceptDataSize + 8,port);
								}else {
									return new Packet(magic, type, seqNo, 2, null  , 8,port);
								}
							}
						}else {
							int position = byteBuffer.position();
							LogUtil.Companion.error("BleManager","-----1-----缺包 position:"+position + " leftBufferSize:" +leftBufferSize);
							return new ParseResult(1);
						}
				}
			}
			
			
			// Also reached for a valid magic with an unknown type, since the switch has no default
			// branch and every case returns.
			LogUtil.Companion.error("BleManager","<-----------recv ERROR pkg 错误包: magic :"+ String.format("%02X",magic) + ",type:" + String.format("%02X",type));
			// Counts the dropped first byte plus each non-0xAB byte read. Example: if the bytes
			// after the first are 01 02 AB, the count goes 1, 2, 3 and the position ends on that
			// AB.
			int droppedByteCount = 1;
			byteBuffer.get();
			boolean hasNextPkg =false;
			while (byteBuffer.hasRemaining()) {
				byte nextByte = byteBuffer.get();
				if (MAGIC == nextByte) {
					hasNextPkg = true;
					LogUtil.Companion.error("BleManager","<-----------hasNextPkg；"+ (byteBuffer.position() - 1 ));
					int position = byteBuffer.position() - 1;
					byteBuffer.position(position);
					break;
				}else{
					droppedByteCount ++ ;
				}
			}
			if (hasNextPkg) {
				return new ParseResult(3,droppedByteCount,null);
			}else {
				// When no 0xAB is found, every byte has been consumed and the count is -1.
				return new ParseResult(3,-1,null);
			}
			
		}else {
			return new ParseResult(1);
		}
	}
	
}
