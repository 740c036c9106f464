/*
 * Runs a firmware update through a shared singleton, taking the image from a file or from a copied
 * buffer. startUpdate or startUpdateFromBuffer stores the options under lock and calls
 * BaseCommControl.startConnect. updateFirmware then sends a launch command, transfers firmwareData
 * in chunks and sends a completion command; each is a sent frame answered by one frame from
 * receiveFrame. Incoming bytes reach c, which rebuilds "LB" frames in recvBuffer and hands each
 * whole frame to FrameDispatcher. closeDevice re-registers the caller's callback and mode instead
 * of this object.
 */
package firmware.update;

import android.content.Context;
import android.util.Log;

import com.landicorp.robert.comm.api.DeviceInfo;
import com.landicorp.robert.comm.api.b;
import com.landicorp.robert.comm.api.c;

import device.sdk.core.control.BaseCommControl;
import device.sdk.core.control.CommandFrame;
import device.sdk.core.control.ProtocolSettings;

public class FirmwareUpdater extends BaseCommControl {
	
	private static final FirmwareUpdater instance = new FirmwareUpdater();
	
	/**
	 * Set only by startUpdateFromBuffer; while true, checkConnected skips the base check.
	 */
	private boolean bufferMode = false;
	private boolean encrypted = false;
	private boolean compressed = false;
	private b callback = null;
	private c.a mode = c.a.MODE_DUPLEX;
	
	protected FirmwareUpdater() {
	}
	
	public static final FirmwareUpdater getInstance() {
		return instance;
	}
	
	/**
	 * Assembly state for c. recvLength counts the bytes of the current frame held in recvBuffer,
	 * and frameLength is the body length read from bytes 2–3. The 10 KiB buffer fits the largest
	 * accepted frame of 8191 + 6 bytes.
	 */
	protected int recvLength = 0;
	protected int frameLength = 0;
	protected byte[]  recvBuffer = new byte[10*1024];
	protected long lastReceiveTime = System.currentTimeMillis();
	
	// receives raw bytes from the device and assembles "LB" frames
	@Override
	public void c(byte[] buffer) {
		Log.i("UpdataControl_1", "onReceive = " + buffer.length);

		
		// A gap of more than one second since the previous call discards any half-built frame
		// before this chunk is scanned.
		if (!isReceiveAlive()) {
			Log.w("UpdataControl_1", "onReceive resetRecvBufParams...");
			resetRecvBuffer();
		}
		
		int length = buffer.length;
		for (int i=0; i<length; i++) {
			if (recvLength == 0) {
				if (buffer[i]==(byte)0x4C) {
					recvBuffer[recvLength] = buffer[i];
					recvLength++;
				}
			} else if (recvLength == 1) {
				if (buffer[i]==(byte)0x42) {
					recvBuffer[recvLength] = buffer[i];
					recvLength++;
				} else {
					// A wrong second byte restarts the search, and that byte is dropped rather
					// than tested as a new 0x4C.
					resetRecvBuffer();
				}
			} else if (recvLength == 2) {
				recvBuffer[recvLength] = buffer[i];
				recvLength++;
			} else if (recvLength == 3) {
				recvBuffer[recvLength] = buffer[i];
				frameLength = FrameCodec.readLength(recvBuffer, 2, 2);
				
				// Lengths of 8192 or more are refused, and the scan restarts with the next byte.
				if (frameLength < 8*1024) {
					recvLength++;
				} else {
					resetRecvBuffer();

					Log.e("UpdataControl_1", "onReceive resetRecvBufParams...");
				}
			} else {
				recvBuffer[recvLength] = buffer[i];
				recvLength++;
				
				// A frame is four header bytes, frameLength body bytes and two trailing bytes, so
				// a frameLength of 10 is dispatched once 16 bytes are held. A copy is dispatched
				// so that recvBuffer can be reused at once.
				if (recvLength >= frameLength+6) {
					
					Log.e("UpdataControl_1", "increase data..." + buffer.length);

	    			byte[] buffer_temp = new byte[recvLength];
	    			System.arraycopy(recvBuffer, 0, buffer_temp, 0, buffer_temp.length); 

	    			// dispatch frame
					FrameDispatcher.dispatch(buffer_temp);
					
					resetRecvBuffer();
				}
			}
		}
		
		
	}
	
	@Override
	protected boolean openDevice(DeviceInfo deviceInfo) {
		manager = c.l(
			    c.b.BLUETOOTH_LOW_ENERGY_VENDOR_RAW,
			    sessionRef.get());
		
		// Registers this object as receiver in duplex mode. Only a return of 0 counts as opened;
		// any other value sets status to errorCode(-1).
		int result = manager.p(deviceInfo.b(), this,c.a.MODE_DUPLEX);

		if (result == 0) {
			Log.i("UpdataControl_1", ">>> openDevice true...");
			return true;
		}
		
		Log.e("UpdataControl_1", "XXX openDevice failure...");
		status = errorCode(-1);
		return false;
	}
	
	@Override
	public boolean checkConnected(final String address) {
		
		// A buffer-fed update reports connected without asking the base class.
		if (bufferMode) {
			return true;
		}
		
		return super.checkConnected(address);
		
	}
	
	@Override
	protected void closeDevice() {
		
		if (manager != null) {
			
			// Re-issues p with the callback and mode saved by the start methods, so this object
			// stops being the receiver. A non-zero result is only logged.
			if (callback != null) {
				
				// reset
				int result = manager.p(
						deviceInfo.b(),
						callback,
						this.mode
					);
				
				if (result != 0) {
					Log.e("UpdataControl_1", "!!! CloseDevice reset openDevice failure...");
				}

			} else {
				Log.e("UpdataControl_1", "!!! CloseDevice callback is null, so do nothing...");
			}
			
		} else {
			Log.e("UpdataControl_1", "!!! CloseDevice mananger is null, so do nothing...");
		}
		
	}
	
	@Override
	public boolean updateFirmware() {
		Log.i("UpdataControl_1", ">>> UpdataFirmware ready.");

		// Drops any partial frame left from earlier traffic before the first command.
		this.resetRecvBuffer();
		
		status = 0;

		FrameCodec codec = new FrameCodec(
			firmwareData
		);
		
		
		// 1. CMD_LaunchUpdata --> CMD_LaunchUpdata_Response
		Log.i("UpdataControl_1", ">>> ready CMD_LaunchUpdata");
		byte[] payload = codec.buildLaunch(encrypted,compressed);

		if (sendFrame(
			codec.wrap(payload,0,payload.length)
			) == false) {
			Log.e("UpdataControl_1", "XXX CMD_LaunchUpdata failure.");
			status = errorCode(-2);
			return false;
		}
		
		byte[] result = receiveFrame();
		// A reply of 6 bytes or fewer holds only a header and trailer. Like null, it gives -3; a
		// send failure gives -2, a parse failure -4, and a device-reported error goes through
		// responseError.
		if (result == null || result.length <=6) {
			Log.e("UpdataControl_1", "XXX CMD_LaunchUpdata recv timeout or error..");
			status = errorCode(-3);
			return false;
		}
		
		if (codec.parse(result, 0, result.length) == false) {
			Log.e("UpdataControl_1", "XXX CMD_LaunchUpdata parse result error.");
			status = errorCode(-4);
			return false;
		}
		
		if (codec.isSuccess() == false) {
			Log.e("UpdataControl_1", "XXX CMD_LaunchUpdata response error.");
			status = responseError(codec.getErrorCode());
			return false;
		}
		
		// 1. parse result
		
		CommandFrame frameResult = codec.findFrame((short) -8378);
		// Both launch-reply entries must be present (-5 otherwise) and of type 4 (-6 otherwise)
		// before their payload bytes are read.
		if (frameResult == null) {
			status = errorCode(-5);
			return false;
		}
		if (frameResult.type != 4) {
			status = errorCode(-6);
			return false;
		}
		
		CommandFrame framePosition = codec.findFrame((short) -8382);
		if (framePosition == null) {
			status = errorCode(-5);
			return false;
		}
		if (framePosition.type != 4) {
			status = errorCode(-6);
			return false;
		}
		
		short bufferSize = 8*1024;
		short threshold = 4*1024;
		
		short safeSize = (short)CommandFrame.combine(
				CommandFrame.toShort(framePosition.payload[3], framePosition.payload[2]),
				CommandFrame.toShort(framePosition.payload[1], framePosition.payload[0])
			);
		
		
		// A limit of zero or less (the value is a short) ends the update with -8.
		if (safeSize <= 0) {
			status = errorCode(-8);
			return false;
		}
		
		// Caps the chunk size. If safeSize is 8192 or more, chunks stay at 8192; from 4096 to 8191
		// they are 4096; below that they equal safeSize. For example, 6000 gives 4096 and 2000
		// gives 2000.
		if (bufferSize > safeSize) {
			if (threshold <= safeSize) {
				bufferSize = threshold;
			} else {
				bufferSize = safeSize;
			}
		}
		
		short defaultPos = (short)CommandFrame.combine(
			CommandFrame.toShort(frameResult.payload[3], frameResult.payload[2]),
			CommandFrame.toShort(frameResult.payload[1], frameResult.payload[0])
		);
		
		// The transfer starts at defaultPos × bufferSize. With 20000 bytes, a bufferSize of 4096
		// and a defaultPos of 2, it starts at 8192 and 11808 bytes remain. Then steps = (11808 +
		// 4095) / 4096 = 3, and each step adds about 0.347 to progress, which the clamp holds at
		// 1.0.
		int defaultPtr = defaultPos * bufferSize;
		
		float progressStep = (float)bufferSize/(firmwareData.length - defaultPtr);
		int steps = (firmwareData.length - defaultPtr + bufferSize - 1)/bufferSize;
		
		Log.i("UpdataControl_1", ">>> CMD_LaunchUpdata handle result FramePOS = " + defaultPos + "| firmwarePos = " + defaultPtr);
		codec.setPosition(defaultPtr, defaultPos);
		
		
		// Each chunk must be acknowledged before the next is built. Any failure returns with
		// status set, and no completion command is sent.
		for (int i=0; i<steps; i++) {
			Log.i("UpdataControl_1", ">>> CMD_TransferData ready No." + i);
			// 2. CMD_TransferData --> CMD_TransferData_Response
			payload = codec.buildChunk(bufferSize);
			if (sendFrame(
				codec.wrap(payload,0,payload.length)
				) == false) {
				Log.e("UpdataControl_1", "XXX CMD_TransferData writeot error.");
				status = errorCode(-2);
				return false;
			}
			
			result = receiveFrame();
			if (result == null || result.length <=6) {
				Log.e("UpdataControl_1", "XXX CMD_TransferData recv timeout." + i);
				status = errorCode(-3);
				return false;
			}
			
			if (codec.parse(result, 0, result.length) == false) {
				Log.e("UpdataControl_1", "XXX CMD_TransferData parse result error.");
				status = errorCode(-4);
				return false;
			}
			
			if (codec.isSuccess() == false) {
				Log.e("UpdataControl_1", "XXX CMD_TransferData response failure.");
				status = responseError(codec.getErrorCode());
				return false;
			}
			Log.i("UpdataControl_1", ">>> CMD_TransferData one package success.");
			
			this.progress += progressStep;
			
			if (this.progress > 1.0f) {
				this.progress = 1.0f;
			}
			
			notifyProgress();
		}
		
		
		// 3. CMD_CompleteUpdate --> CMD_CompleteUpdate_Response
		Log.i("UpdataControl_1", ">>> CMD_CompleteUpdate ready.");
		payload = codec.buildComplete();
		if (sendFrame(
			codec.wrap(payload,0,payload.length)
			) == false) {
			Log.e("UpdataControl_1", "XXX CMD_CompleteUpdate response failure.");
			status = errorCode(-2);
			return false;
		}
		
		result = receiveFrame();
		if (result == null || result.length <=6) {
			Log.e("UpdataControl_1", "XXX CMD_CompleteUpdate recv timeout or error.");
			status = errorCode(-3);
			return false;
		}
		
		if (codec.parse(result, 0, result.length) == false) {
			Log.e("UpdataControl_1", "XXX CMD_CompleteUpdate parse result error.");
			status = errorCode(-4);
			return false;
		}
		
		if (codec.isSuccess() == false) {
			Log.e("UpdataControl_1", "XXX CMD_CompleteUpdate response failure.");
			status = responseError(codec.getErrorCode());
			return false;
		}
		
		// Progress is forced to 1.0 only after the completion reply succeeds.
		this.progress = 1.0f;
		notifyProgress();
		
		Log.i("UpdataControl_1", ">>> UpdataFirmware complete.");
		
		return true;
	}
	
	@Override
	protected void resetState() {
		this.progress = 0.0f;
		this.status = 0;
	}
	
	
	public boolean startUpdate(
		Context context, 
		String firmwareFilePath,
		DeviceInfo deviceInfo,
		ProtocolSettings protocolSettings,
		boolean encrypted,
		boolean compressed,
		b callback,
		c.a mode
	) {
		// While an update is running, this returns false without changing any stored option.
		synchronized (this.lock) {
			if (this.running) {
				return false;
			}
			
			// Cleared so that checkConnected defers to the base check for a file-based update.
			this.bufferMode = false;
			this.encrypted = encrypted;
			this.compressed = compressed;
			this.callback = callback;
			this.mode = mode;
			
			return super.startConnect(
					context, 
					firmwareFilePath, 
					deviceInfo, 
					protocolSettings);
		}
	}
	
	public boolean startUpdateFromBuffer(
			Context context, 
			byte[] buffer,
			int start,
			int length,
			DeviceInfo deviceInfo,
			ProtocolSettings protocolSettings,
			boolean encrypted,
			boolean compressed,
			b callback,
			c.a mode
	) {
			synchronized (this.lock) {
				if (this.running) {
					return false;
				}
				
				this.encrypted = encrypted;
				this.compressed = compressed;
				this.callback = callback;
				this.mode = mode;
				
				// Copies exactly length bytes from start, so the caller may reuse buffer
				// afterwards. An out-of-range start or length throws IndexOutOfBoundsException
				// after the options are stored but before bufferMode is set.
				this.firmwareData = new byte[length];
				System.arraycopy(buffer, start, this.firmwareData, 0, this.firmwareData.length);
				this.bufferMode = true;
				
				// No path is passed here, since firmwareData already holds the image.
				return super.startConnect(
						context, 
						null, 
						deviceInfo, 
						protocolSettings);
				}
			}
	
	protected void resetRecvBuffer() {
		this.recvLength = 0;
		// Refreshing lastReceiveTime makes the next call to c be timed from this reset.
		this.lastReceiveTime = System.currentTimeMillis();
		this.frameLength = 0;
	}
	
	protected boolean isReceiveAlive() {
		long elapsed = System.currentTimeMillis() - this.lastReceiveTime;
		// Each call restarts the clock, so the one-second limit applies to the gap between
		// consecutive chunks, not to a whole frame.
		this.lastReceiveTime =  System.currentTimeMillis();
		
		if (elapsed > 1*1000) {
			Log.w("UpdataControl_1", "time out:" + elapsed);
			return false;
		}
		
		return true;
	}
}
