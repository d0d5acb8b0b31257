/*
 * Decodes one frame that starts with 0xAC from the current position of a shared ByteBuffer and
 * reports the outcome as a ParseResult or a Packet. A frame is eight header and trailer bytes plus
 * a payload whose length comes from bytes 4 and 5. A complete frame is always consumed whether its
 * checksum matches or not, and an incomplete one leaves the position untouched. A bad magic or
 * type byte makes parse drop bytes up to the next 0xAC. On a checksum mismatch, the CRC mode is
 * read from the WirelessBleManager singleton.
 */
package com.peltarel.fire.wireless_module.ble.protocol.parse;

import com.peltarel.fire.nativelibrary.DebugNativeLib;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;

import d.j.a.e.y.a.c.Packet;
import d.j.a.g.i.LogUtil;
import d.k.a.a.q.DebugSwitch;
import d.k.a.c.k.ParseResult;
import d.k.a.c.m.HexFormat;

import g.v.ArraysKt;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class Protocol1Parse {
	
	final static public byte MAGIC = (byte) 0xAC;
	final static public byte TYPE_JOIN = 0x0;
	final static public byte TYPE_DATA = 0x4;
	final static public byte TYPE_ACK = 0x5;
	final static public byte TYPE_NAK = 0x6;
	final static public byte TYPE_EOF = 0x7;
	
	@NotNull
	public static final Protocol1Parse INSTANCE = new Protocol1Parse();
	
	private Protocol1Parse() {
	}
	
	/**
	 * Names the type byte for log lines only; unlisted values map to a fixed placeholder label.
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
	 *
	 * @param byteBuffer 全部数据缓冲
	 */
	@NotNull
	public ParseResult parse(@NotNull ByteBuffer byteBuffer) {
		int bufSize = byteBuffer.remaining();
		// Eight bytes is the smallest frame, one with an empty payload; with fewer, result code 1
		// is returned and nothing is consumed.
		if(bufSize >= 8 ){
			// The header is read with absolute get calls that do not move the position, so an
			// incomplete frame can be parsed again once more bytes arrive.
			int posByteBuf = byteBuffer.position();
			//magic
			byte magic = byteBuffer.get(posByteBuf);
			byte type = byteBuffer.get(posByteBuf+1);
			if (MAGIC == magic){
				switch (type){
					case TYPE_JOIN:
					case TYPE_DATA:
					case TYPE_ACK:
					case TYPE_NAK:
					case TYPE_EOF:
						// Layout: [0] magic, [1] type, [2][3] sequence number, [4][5] payload
						// length n, [6..6+n) payload, [6+n][7+n] checksum.
						int seqNo =  DebugNativeLib.toShort(byteBuffer.get(posByteBuf +2),
								byteBuffer.get(posByteBuf + 3));
						int exceptDataSize = DebugNativeLib.toShort(byteBuffer.get(posByteBuf+4),
								byteBuffer.get(posByteBuf+5));
						// 除包头和校验和外剩余的数据大小
						int leftBufferSize = bufSize - 8;
						// Example: n = 10 needs 18 bytes; with 15 remaining, leftBufferSize is 7,
						// short of 10, so code 1 comes back and the position stays put.
						if ( leftBufferSize >= exceptDataSize){
							byte [] pkg = new byte[exceptDataSize+8];
							byteBuffer.get(pkg);   // 读出整包
							// u16CRC_CCITT
							int calcCheckSum = DebugNativeLib.u16CRC_CCITT(pkg,1,5+exceptDataSize);
							int recvCheckSum = DebugNativeLib.toShort(pkg[6+exceptDataSize],pkg[6+exceptDataSize+1]);
							if (calcCheckSum != recvCheckSum ){
								String crcMode = WirelessBleManager.Companion.getInstance().getCrcMode();
								// The second CRC routine is tried only in RSSI mode and only when
								// 5+n exceeds 255, that is n of at least 251; n = 250 gives 255
								// and keeps the first result.
								if (crcMode != null && crcMode.equals("RSSI") && (5+exceptDataSize)> 0xFF ){
									LogUtil.Companion.error("BleManager","底噪校验和失败后使用旧版本CRC校验校验和");
									calcCheckSum = DebugNativeLib.u16CRCCCITTchar(pkg,1,5+exceptDataSize);
								}
							}
							if (calcCheckSum == recvCheckSum){
								if (exceptDataSize > 0 ){
									if (DebugSwitch.isEnabled()){
										LogUtil.Companion.info("<-----------recv raw pkg:" + HexFormat.INSTANCE.formatBytes(pkg));
									}

									byte[] data = ArraysKt.copyOfRange(pkg, 6, 6 + exceptDataSize);
									LogUtil.Companion.info("<-----------<recv type:"+String.format("%02X",type)+"("+this.typeString(type)+") seqNo:" + seqNo +
											" recvCheckSum:"+ recvCheckSum + " " + HexFormat.INSTANCE.formatInt(calcCheckSum) +","+
											"exceptDataSize:" + exceptDataSize + " ，\n"+
											"data:" + HexFormat.INSTANCE.formatHex(data)
									);
									// Status 0 carries the payload copy, the total frame length
									// n+8 and port 0, since this frame format has no port byte.
									return new Packet(magic,type, seqNo, 0, data, exceptDataSize + 8,0);
								}else {
									LogUtil.Companion.info("<-----------<recv type:"+String.format("%02X",type)+"("+this.typeString(type)+") seqNo:" + seqNo +
											" ,recvCheckSum:"+ recvCheckSum + " " + HexFormat.INSTANCE.formatInt(calcCheckSum) +","+
											"\n"+
											"data:"
									);
									return new Packet(magic,type, seqNo, 0, null, 8,0);
								}

							}else {
								LogUtil.Companion.error("BleManager","<-----------recv ERROR pkg 校验失败，"+"exceptDataSize:" + exceptDataSize + " " +
										HexFormat.INSTANCE.formatBytes(pkg) + "---> " + calcCheckSum + " != " + recvCheckSum);
								if (exceptDataSize > 0 ) {
									// A failed checksum still yields a Packet, with status 2 and
									// the same payload copy, because the frame has already been
									// consumed and cannot be retried.
									return new Packet(magic, type, seqNo, 2, (ArraysKt.copyOfRange(pkg, 6, 6 + exceptDataSize)) , exceptDataSize + 8,0);
								}else {
									return new Packet(magic, type, seqNo, 2, null  , 8,0);
								}
							}
						}else {
							int position = byteBuffer.position();
							LogUtil.Companion.error("BleManager","----------缺包1 position:"+position + " leftBufferSize:" +leftBufferSize);
							return new ParseResult(1);
						}
				}
			}

			// Reached on a wrong magic byte, or when the switch matches no type, because every
			// case inside it returns.
			LogUtil.Companion.error("BleManager","<-----------recv ERROR pkg 错误包: magic :"+ String.format("%02X",magic) + ",type:" + String.format("%02X",type));
			// The first byte is dropped, then bytes are read until the next 0xAC, which is pushed
			// back. Example: AC 09 11 22 AC has the unknown type 09, drops four bytes and returns
			// code 3 with count 4, leaving the position on the second AC.
			int droppedByteCount = 1;
			byteBuffer.get();
			boolean hasNextPkg =false;
			while (byteBuffer.hasRemaining()) {
				byte nextByte = byteBuffer.get();
				if (MAGIC == nextByte) {
					hasNextPkg = true;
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
				// When no 0xAC is found, the buffer is fully consumed and the count is reported as
				// -1.
				return new ParseResult(3,-1,null);
			}

		}else {
			return new ParseResult(1);
		}
	}
	
	
	
}
