/*
 * Runs a framed request/response link to one Bluetooth Low Energy peripheral on Android as a
 * single shared instance. openInternal connects through GATT and blocks on connectLock while
 * GattEventCallback discovers the service and enables notifications, retrying up to reconnectNum
 * times; on success it starts a send thread, a receive thread and a callback thread. Outgoing
 * payloads travel from k through enqueueMessage to SendHandler, which frames them, writes them in
 * 20-byte chunks via writeChunks and waits on handoutQueue for the peer's reply. Notified bytes
 * flow from onCharacteristicChanged into recvQueue, where RecvThread rebuilds frames, answers data
 * frames and feeds the LinkState machine, which posts listener events through CallbackHandler.
 * closeDevice stops the three threads and disconnects GATT.
 */
package core.comm.device.bluetooth.le;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.landicorp.robert.comm.api.DeviceInfo;

import core.comm.protocol.base.config.AudioStatus;
import core.comm.protocol.base.config.ConfigLoader;
import core.comm.protocol.base.packet.Frame;
import core.comm.protocol.base.packet.FrameList;
import core.comm.protocol.base.packet.HeaderBuilder;
import core.comm.protocol.base.packet.PacketBuilder;
import core.comm.protocol.base.packet.PacketStream;
import app.audio.pipeline.SyncQueue;
import audio.comm.adapter.SessionConfig;
import core.comm.protocol.base.util.HexCodec;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

//android 4.3,18
@SuppressLint("NewApi")
public class LeBluetoothManager extends com.landicorp.robert.comm.api.c {
	/**
	 * Set only by getOrCreate; getInstance returns null until getOrCreate has run with a non-null
	 * context.
	 */
	private static LeBluetoothManager instance = null;
	
	/**
	 * Static handles filled by the constructor; openInternal uses the adapter to connect and stop
	 * scans, and o asks the manager for the GATT connection state.
	 */
	protected static BluetoothAdapter bluetoothAdapter = null;
	protected static BluetoothManager bluetoothManager = null;

	/**
	 * Characteristic whose notifications carry incoming bytes; onCharacteristicChanged ignores
	 * every other UUID, and onServicesDiscovered fails the attempt when the service lacks it.
	 */
	protected static final UUID notifyCharUuid  = UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249616");;
	
	/**
	 * Characteristic that writeChunks writes to; openInternal looks it up only after a connection
	 * attempt succeeds and returns -2 when it is absent.
	 */
	protected static final UUID writeCharUuid = UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB3");
	/**
	 * Descriptor that onServicesDiscovered writes ENABLE_NOTIFICATION_VALUE into; the completion
	 * of that write in onDescriptorWrite is what marks the link connected.
	 */
	protected static final UUID descriptorUuid = toFullUuid("2902");
	protected static final UUID serviceUuid = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
	/**
	 * Places a four-character short id into the fixed Bluetooth base UUID, e.g. "2902" becomes
	 * 00002902-0000-1000-8000-00805f9b34fb. A string that is not exactly four characters long
	 * returns null.
	 */
	public static UUID toFullUuid(String uuid) {
      if (!uuid.matches(".{4}")) {
          return null;
      }
      return UUID.fromString("0000" + uuid + "-0000-1000-8000-00805f9b34fb");
	}
	
	protected static final UUID extraServiceUuid  = UUID.fromString("444E414C-4933-4543-AE2E-F30CB91BB70D");
    protected static final UUID extraCharUuid  = UUID.fromString("444E414C-4971-4B7B-BEC9-59537EC3FB9C");
    
    /**
     * Settings read from the configuration file by openInternal on the first open without a caller
     * config and reused by later opens.
     */
    protected AudioStatus commParams = null;
    /**
     * btStateLock is notified by the adapter state receiver; connectLock pairs the waits in
     * openInternal and closeDevice with the GATT connection callbacks; writeLock pairs each chunk
     * write in writeChunks with onCharacteristicWrite.
     */
    protected final Object btStateLock = new Object();
    protected final Object connectLock = new Object();
    protected final Object writeLock = new Object();
    
    /**
     * Outcome of the last chunk write, set under writeLock by onCharacteristicWrite or cleared by
     * notifyWriteDone; writeChunks resets it before each write and reads it after waking.
     */
    protected boolean writeAcked = false;
	/**
	 * Returns the existing instance or null; unlike getOrCreate it never creates one.
	 */
	public synchronized static LeBluetoothManager getInstance() {
		Log.i("LEBluetoothManager", "landi android SDK version=1.1.11.0713");
		if(instance != null)
			return instance;
		return null;
	}
	
	/**
	 * Flags passed between the GATT callbacks and openInternal under connectLock: connected turns
	 * true only after the notification descriptor is written, reconnecting keeps the retry loop
	 * going, and gattConnected tracks whether the raw link is up.
	 */
	protected boolean connected = false;
	protected boolean reconnecting = false;
	protected boolean gattConnected = false;
	
	/**
	 * When q sets customParams, its timeout and retry count override both the defaults and the
	 * configuration file for the next open only, because openInternal clears the flag on every
	 * return path.
	 */
	protected boolean customParams = false;
	/**
	 * Defaults: five connection attempts, each waited on for six seconds.
	 */
	protected int reconnectNum = 5;
	protected int connectTimeout = 6;
	
    protected static Context appContext = null;
    /**
     * True while an LE scan runs; stopSearch acts only when it is set.
     */
    protected volatile boolean scanning = false;

    /**
     * Exchange mode. In MODE_DUPLEX most state checks accept any open state; MODE_MASTERSLAVE
     * allows one request at a time and is the only mode the response timeout acts in.
     */
    protected com.landicorp.robert.comm.api.c.a mode = com.landicorp.robert.comm.api.c.a.MODE_DUPLEX;
	/**
	 * Listener held weakly, so events are dropped once the caller releases it; openInternal and k
	 * replace it.
	 */
	protected volatile WeakReference<com.landicorp.robert.comm.api.b> callback = new WeakReference<com.landicorp.robert.comm.api.b>(null);
	/**
	 * Set true only at the end of a successful openInternal and cleared early by closeDevice; most
	 * entry points return at once while it is false.
	 */
	protected volatile boolean opened = false;
	protected volatile BluetoothGatt gatt = null;
	protected volatile BluetoothDevice remoteDevice = null;
	
	//内部使用的 service
	protected volatile BluetoothGattService gattService = null;
	protected volatile BluetoothGattService writeService = null;
	
	//通知
	protected volatile BluetoothGattCharacteristic notifyCharacteristic = null;
	protected volatile BluetoothGattCharacteristic auxCharacteristic = null;
	protected volatile BluetoothGattDescriptor notifyDescriptor = null;
	
	//写数据
	protected volatile BluetoothGattDescriptor writeDescriptor = null;
	protected volatile BluetoothGattCharacteristic writeCharacteristic = null;
	
	//扫描到的设备列表
	protected Map<String, String> scannedDevices = new HashMap<String, String>();
	
	//线程
	protected HandlerThread callbackThread = null;
	/**
	 * Worker threads created by openInternal after a successful connect and torn down by
	 * closeDevice: sendThread runs SendHandler, callbackThread runs CallbackHandler, and
	 * recvThread drains recvQueue.
	 */
	protected HandlerThread sendThread = null;
	protected CallbackHandler callbackHandler = null;
	protected SendHandler sendHandler = null;
	protected RecvThread recvThread = null;

	/**
	 * Replies and exit notices handed from RecvThread to SendHandler, which polls it after each
	 * frame write.
	 */
	protected SyncQueue<HandoutNotify> handoutQueue = new SyncQueue<HandoutNotify>();
	/**
	 * Raw notification values in arrival order, filled by onCharacteristicChanged and consumed by
	 * RecvThread.
	 */
	protected SyncQueue<byte[]> recvQueue = new SyncQueue<byte[]>();

	/**
	 * Messages that arrive while a master-slave request is still SENDING are parked here until
	 * handleSendOk flushes them on the ACK; dataList keeps only the newest data frame.
	 */
	protected List<byte[]> messageList = new ArrayList<byte[]>();
	protected List<byte[]> dataList = new ArrayList<byte[]>();
	/**
	 * At most one pending response timer, replaced by scheduleTimeout and cancelled whenever an
	 * exchange ends or the link closes.
	 */
	protected Timer exchangeTimer = null;
	
	/**
	 * Last chunk handed to writeCharacteristic, compared in onCharacteristicWrite with the value
	 * reported as written.
	 */
	protected byte[] lastChunk = new byte[0];
	
	/**
	 * Set when a disconnect callback arrives; closeDevice and the teardown paths in openInternal
	 * use it to skip or judge their wait for that callback.
	 */
	protected boolean closedFlag = false;

	/**
	 * Discovery listener, held weakly, that scan and discovery results are reported to.
	 */
	protected WeakReference<com.landicorp.robert.comm.api.c.c_2> stateCallback = new WeakReference<com.landicorp.robert.comm.api.c.c_2>(null);

	/**
	 * Exchange state: CLOSED until open, IDLE when ready, SENDING while a request awaits its ACK,
	 * RECVING while awaiting the reply, and back to IDLE on data, error or timeout.
	 */
	private volatile LinkState state = LinkState.STATE_CLOSED;

	protected LeBluetoothManager(Context context) {
		bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        //get bluetooth adapter
		bluetoothAdapter = bluetoothManager.getAdapter();
		appContext = context;
	}
	
    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context is passed.
     */
    public static synchronized LeBluetoothManager getOrCreate(Context context) {
    	Log.i("LEBluetoothManager", "landi android SDK version=1.1.11.0713");
    	if( instance != null )
    		return instance;
    	
    	if( context != null ) {
    		instance = new LeBluetoothManager(context);
    		return instance;
    	}

    	return null;
    }
	
    //重连的时候将本地的缓存刷新
    private boolean refreshGattCache() {
    	if (gatt != null) {
    		BluetoothGatt localGatt = gatt;  
    		try {
    			// refresh is a hidden BluetoothGatt method, so it is found by reflection; a failed
    			// lookup or invocation, or no gatt, yields false.
    			Method localMethod = localGatt.getClass().getMethod("refresh");
    			if (localMethod != null) {
    				return ((Boolean) localMethod.invoke(localGatt)).booleanValue();
    			}
    		} catch (Exception e) {
				Log.i("LEBluetoothManager", "An exception occured while refreshing device");
    		}
    	}
		return false;
    }
    
    /**
     * Daemon, so it does not keep the process alive after the rest of the app ends.
     */
    protected void startRecvThread() {
        recvThread = new RecvThread();
        recvThread.setDaemon(true);
        recvThread.setName("Robert.BTLE.RecvThread");
        recvThread.start();
    }

    /**
     * Rebuilds frames from notified bytes, checks them in a PacketBuilder, answers data frames
     * with ACK or NAK, and hands replies to SendHandler through handoutQueue.
     */
    protected class RecvThread extends Thread {
        /**
         * Checked only after recvQueue.take returns, which is why stopThread also interrupts the
         * thread.
         */
        protected boolean exitRequested = false;
        /**
         * Until the first frame is accepted, each frame first aligns the receive builder's
         * expected sequence with the previous frame number.
         */
        protected boolean firstPacket = true;
        /**
         * recvBuffer tracks incoming frames; sendBuffer builds the ACK and NAK frames this thread
         * writes itself, apart from SendHandler's builder.
         */
        protected PacketBuilder recvBuffer = new PacketBuilder();
        protected PacketBuilder sendBuffer = new PacketBuilder();
        protected PacketStream frameReader = recvBuffer;
        protected HeaderBuilder ackQueue = recvBuffer;
        protected FrameList frameWriter = sendBuffer;
        protected HeaderBuilder ackSender = sendBuffer;
     
        /**
         * Frame assembly area of 8 KB; bufferLength counts the bytes collected so far, and
         * packetSize is read once bytes 4 and 5 are in.
         */
        private int bufferSize = 8 * 1024;
        private byte[] buffer = new byte[bufferSize];
        private int bufferLength = 0;
        private int packetSize = 0;
        /**
         * Time of the previous parseFrame call, used to drop a partial frame after a gap.
         */
        private Date lastActivity = new Date();

        public void stopThread() {
            exitRequested = true;
            this.interrupt();
        }

        /**
         * Builds a one-frame packet with the given type and sequence and writes it directly from
         * this thread rather than through SendHandler; a write failure is only logged.
         */
        protected void sendWithoutAck(byte packType, short packNum, byte[] data) {
            Log.i("LEBluetoothManager", "RecvThread SendDataWithoutACK [" + packType + "][" + packNum + "]");
            ackSender.reset();
            // Credit is set to 0x7FFF, the largest positive short (32767).
            ackSender.setCredit((short) 0X7FFF);
            ackSender.setSequence(packNum);
            frameWriter.addFrame(packType, data);
            int ret = writeChunks(frameWriter.get(0).toBytes());
            if (0 != ret)
            	Log.e("LEBluetoothManager", "[XXX]SendDataWithoutACK WriteData Failure.");
        }

        /**
         * Adds bytes to the assembly buffer and returns one complete frame or null. A frame starts
         * with byte 2, carries a big-endian payload length in bytes 4 and 5, and spans 8 + length
         * bytes; e.g. length bytes 0x00 0x0A give 10, so the frame completes at 18 bytes and is
         * kept only if byte 17 is 3.
         */
        protected byte[] parseFrame(byte[] inbuff) {
            byte[] packet = null;
            // A gap of more than two seconds between calls drops any half-built frame so old bytes
            // cannot merge with a new frame.
            if (isParseTimedOut()) {
            	Log.d("LEBluetoothManager", "parseDataTimeout...");
                resetParser();
            }

            if (inbuff == null || inbuff.length == 0) {
                return null;
            }
            int index = 0;
            int len = inbuff.length;
            while (true) {
                // Outside a frame, bytes are skipped until a start byte 2 appears.
                if (bufferLength == 0) {
                	byte data = inbuff[index];
                	++index;
                	if (2 == data) {
                		Log.d("LEBluetoothManager", "Parse pack begin...");
                		buffer[bufferLength++] = data;
                	}
                } else if (bufferLength >= buffer.length) {
                    Log.e("LEBluetoothManager", "data parse error??? data is too long.");
                    resetParser();
                } else {
                	byte data = inbuff[index];
                	++index;
                    if (5 == bufferLength) {
                        buffer[bufferLength++] = data;
                        // Masking undoes sign extension; bytes 0x01 and 0xF4 give 0x0100 | 0x00F4
                        // = 500.
                        packetSize = ((buffer[4] << 8) & 0xFF00) | ((buffer[5]) & 0x00FF);
                        Log.d("LEBluetoothManager", "Pack size:" + packetSize);
                    } else {
                    	buffer[bufferLength++] = data;
                    }

                    // A frame whose last byte is not 3 is dropped, but the parser resets either
                    // way.
                    if (8 + packetSize == bufferLength) {
                        byte ext = buffer[bufferLength - 1];
                        if (3 == ext) {
                            packet = new byte[bufferLength];
                            System.arraycopy(buffer, 0, packet, 0, bufferLength);
                            Log.d("LEBluetoothManager", "Parse pack end...");
                        }
                        resetParser();
                        break;
                    }
                }

                if (index >= len) {
                    break;
                }
            }
            return packet;
        }

        /**
         * Also records the current time, so each call measures the gap from the previous call.
         */
        protected boolean isParseTimedOut() {
            boolean ret = false;
            long timeSpan = (new Date()).getTime() - lastActivity.getTime();
            lastActivity = new Date();
            if (timeSpan > 2 * 1000) {
                ret = true;
            }
            return ret;
        }

        protected void resetParser() {
            packetSize = 0;
            bufferLength = 0;
        }

        @Override
        public void run() {
            super.run();
            int prevPackNum = 0;
            while(true) {
            	Log.d("LEBluetoothManager", "begin decrease");
                // Blocks until the GATT callback supplies bytes; null means no complete frame yet.
                byte[] buffer = parseFrame(recvQueue.take());
                if (buffer != null) {
                	Frame f = new Frame(buffer);
                	int errorCode = 0;
                	Log.d("LEBluetoothManager", "SetPackNum");
                    // On the very first frame prevPackNum is 0, so the expected sequence becomes
                    // -1; after a rejected frame it becomes that frame's number minus one.
                    if (firstPacket) {
                        ackQueue.setSequence((short)(--prevPackNum));
                    }

                    Log.d("LEBluetoothManager", "Begin Add Pack");
                    // Result 0 means accepted, -10 or -11 an incomplete or repeated frame per the
                    // log text, and any other value a failure.
                    errorCode = frameReader.append(f);
                    byte packType = f.getType();
                    short packNum = f.getSequence();
            		f.parseHeader();
                    f.parseBody();
                    Log.d("LEBluetoothManager", "Add Pack result:" + errorCode);
                    if (0 == errorCode) {
                        firstPacket = false;
                        byte[] data = frameReader.takeData();
                        Log.i("LEBluetoothManager", "RecvThread - FRAME_SUCCESS - " + packType);
                        // Only ACK 0x41, NAK 0x4E and cancel 0x43 frames are passed on, for
                        // SendHandler to match against the frame it is waiting on.
                        if( packType == 0x41 || packType == 0x4E || packType == 0x43){
                        	handoutQueue.offer(new HandoutNotify(HandoutNotify.REQ_SUCC, packType, packNum, data));
                        }
                        // 0x4D payloads go to onMessageReceived; 0x44 data frames are acknowledged
                        // with sequence packNum + 1 before their payload goes to onFrameReceived.
                        if (0x4D  == packType) {
                        	onMessageReceived(data);
                        } else if (0x44 == packType) {
                            sendWithoutAck((byte) 0x41, (short)(packNum+1), null);
                            onFrameReceived(data);
                        } else {
                        	Log.i("LEBluetoothManager", "RecvThread - FRAME_SUCCESS - ??? " + packType);
                        }

                    } else if (-10 == errorCode || -11 == errorCode) {
                    	Log.i("LEBluetoothManager", "RecvThread - FRAME_NOT_OVER or REPEAT " + errorCode);
                        // A repeated or incomplete data frame is acknowledged again with packNum +
                        // 1; other frame types get no reply.
                        if ((byte) 0x44 == f.getType())
                            sendWithoutAck((byte) 0x41, (short)(packNum+1), null);
                    } else {
                    	// Only data frames get a NAK, carrying the next sequence; e.g. a failed
                    	// frame 7 is answered with NAK 8.
                    	int nextSequenceNumber = packNum+1;
                    	Log.i("LEBluetoothManager", "RecvThread - FRAME_FAIL " + errorCode + " and SEND NAK " + nextSequenceNumber);
                        if (f.getType() == (byte) 0x44)
                            sendWithoutAck((byte) 0x4E, (short)nextSequenceNumber, null);
                    }
                    prevPackNum = packNum;
                }
                
                // The exit notice wakes SendHandler if it is waiting in handoutQueue.poll.
                if (exitRequested) {
                    //停止发送线程
                	handoutQueue.offer(new HandoutNotify(HandoutNotify.REQ_EXIT, -1, -1, null));
                    break;
                }
            }
        }
    }

    /**
     * Runs on sendThread. Each 0x43 or 0x44 message becomes one framed packet with the next
     * sequence number, written up to three times until the matching reply arrives; the outcome
     * goes to handleSendOk or reportError.
     */
    protected class SendHandler extends Handler {
    	/**
    	 * java.util.Random with a fixed seed gives the same starting sequence in every
    	 * SendHandler; the remainder keeps it between -32766 and 32766.
    	 */
    	protected Random random = new Random(0x7FFF); 
        protected short sequenceNumber = (short) (random.nextInt() % 0x7FFF);
        protected PacketBuilder bufferState = new PacketBuilder();
        protected FrameList frameWriter = bufferState;
        protected HeaderBuilder seqWriter = bufferState;
        
        protected boolean exitFlag = false;

        public SendHandler(Looper looper) {
            super(looper); //线程
        }

        /**
         * The flag makes handleMessage return at its next check, while the interrupt and the
         * REQ_EXIT notice end a pending poll.
         */
        public void stopHandler(){
            exitFlag = true;
            this.getLooper().getThread().interrupt();
            handoutQueue.offer(new HandoutNotify(HandoutNotify.REQ_EXIT, -1, -1, null));
            Log.i("LEBluetoothManager", "curThreadID = " + this.getLooper().getThread().getId()+" name:"+this.getLooper().getThread().getName());
        }

        @Override
        public void handleMessage(Message msg) { //消息的数据都放在消息对象msg里发送线程自己去处理
            super.handleMessage(msg);
            if(exitFlag){
            	Log.i("LEBluetoothManager", "SendHandler - mExit is true,return and loss all msgs");
                return;
            }

            // msg.what is the frame type and msg.obj the payload cloned in enqueueMessage.
            byte[] data = (byte[]) msg.obj;
            byte action = 0;

            switch (msg.what) {
	            case 0x43://cancel
	            case 0x44://send
	                action = (byte) msg.what;
	                break;
	            default:
	            	return;
            }

            // The sequence is used up once per message, not per attempt, so all three attempts
            // resend the same frame; e.g. sequence 100 is retried as 100 and the next message uses
            // 101.
            seqWriter.reset();
            seqWriter.setCredit((short) 0X7FFF);
            seqWriter.setSequence(sequenceNumber);
            frameWriter.addFrame(action, data);
            sequenceNumber = (short) (sequenceNumber + 1);

            //send data

            for (int i = 0; i < 3; i++) {
                // Clearing before each write discards replies to earlier attempts or frames so
                // they cannot be matched to this one.
                handoutQueue.clear();
                Log.i("LEBluetoothManager", "SendHandler - send frame data :"+HexCodec.toHex(frameWriter.get(0).toBytes(),true));
                int ret = writeChunks(frameWriter.get(0).toBytes());
                // A write failure ends this message after error 9; only a missing or unmatched
                // reply leads to another attempt.
                if( ret != 0){
                	if( ret == -1 ) {
                		Log.e("LEBluetoothManager", "WriteData to Characteristics failure. Param error!");
                		reportError(9, "Write Data error. Param error!");
                	} else if( ret == -2 ) {
                		Log.e("LEBluetoothManager", "WriteData to Characteristics failure. BluetoothGattWriteCharacteristic error!");
                		reportError(9, "Write Data error. BluetoothGattWriteCharacteristic error!");
                	} else if( ret == -3 ) {
                		Log.e("LEBluetoothManager", "WriteData to Characteristics failure. WriteCharacteristic method error!");
                		reportError(9, "Write Data error. WriteCharacteristic method error!");
                	} else if( ret == -4 ) {
                		Log.e("LEBluetoothManager", "WriteData to Characteristics failure. WriteCharacteristic exception!");
                		reportError(9, "Write Data error. WriteCharacteristic exception!");
                	} else if( ret == -5 ) {
                		Log.e("LEBluetoothManager", "WriteData to Characteristics failure.");
                		reportError(9, "Write Data error.");
                	} else if( ret == -6 ) {
                		Log.e("LEBluetoothManager", "WriteData to Characteristics failure. BeginReliableWrite error!");
                		reportError(9, "Write Data error. BeginReliableWrite error!");
                	} else if( ret == -7 ) {
                		Log.e("LEBluetoothManager", "WriteData to Characteristics failure. ExecuteReliableWrite error!");
                		reportError(9, "Write Data error. ExecuteReliableWrite error!");
                	} else if( ret == -8 ) {
                		Log.e("LEBluetoothManager", "WriteData to Characteristics failure. Creadit zero timeout!");
                		reportError(9, "Write Data error. Creadit zero timeout!");
                	}
                	
                    return;
                }
				Log.e("LEBluetoothManager", "SendHandler - packtype: " + action);
                
                //等待发送成功通知
                Log.e("LEBluetoothManager", "SendHandler - data frame.");
                // Waits up to three seconds per attempt, so a silent peer costs about nine seconds
                // of waiting before the final error.
                HandoutNotify hrd = handoutQueue.poll(3000);
                if (exitFlag) {
                	Log.w("LEBluetoothManager", "SendHandler - mExit is true,return");
                    return;
                }
                if (hrd != null){
                	Log.w("LEBluetoothManager", "SendHandler - hrd is not null");
					if (hrd.status() == HandoutNotify.REQ_EXIT) {
                		Log.w("LEBluetoothManager", "SendHandler - HanoutNotify.REQ_EXIT");
                        return;
                    }
                    else if (hrd.status() == HandoutNotify.REQ_SUCC) {
                    	Log.w("LEBluetoothManager", "SendHandler - HanoutNotify.REQ_SUCC");
                        if (action == (byte) 0x44 && hrd.packetType() == (byte) 0x41) {
							// A data frame counts as delivered only when the ACK carries its
							// sequence plus one, the same rule RecvThread uses when acknowledging
							// incoming data.
							if (hrd.sequence() == (short) (frameWriter.get(0).getSequence()+1)) {

								Log.i("LEBluetoothManager", "SendHandler - HanoutNotify.REQ_SUCC recv ACK");
								handleSendOk();
								return;
							}
                        }
                        else if (action == (byte) 0x43 && (byte) 0x43 == hrd.packetType()) {
                        	Log.i("LEBluetoothManager", "SendHandler - HanoutNotify.REQ_SUCC recv " + action);
                            //收到取消通知,消息成功,可以退出
                        	reportError(12, "cancel successs.");
                            return;
                        }
                        Log.i("LEBluetoothManager", "SendHandler - HanoutNotify error ");
                    }
                    else {
						Log.e("LEBluetoothManager", "SendHandler - HanoutNotify.FAIL");
                    }
                } else {
					Log.w("LEBluetoothManager", "SendHandler - hrd is null! No:" + frameWriter.get(0).getSequence());
                    if (exitFlag) {
						Log.i("LEBluetoothManager", "SendHandler - mHandoutNotifyQueue.decrease null but mExit = true");
                        return;
                    }
                    Log.i("LEBluetoothManager", "SendHandler - mHandoutNotifyQueue.decrease null but mExit = false");
                }
            }

            // Reached after three attempts without a matching reply.
            Log.e("LEBluetoothManager", "[XXX]write data failure...");
            reportError(9, "Write Data error. No ack returns.");
        }
    }
	
    /**
     * Runs on callbackThread so listener events posted here run off the GATT, send and receive
     * threads; each post method wraps the listener and data in a CallbackMessage sent with a code
     * that selects the listener method.
     */
    protected class CallbackHandler extends Handler {
        public class CallbackMessage {
            /**
             * Listener captured when posting, so replacing the callback later does not redirect
             * messages already queued.
             */
            public com.landicorp.robert.comm.api.b listener = null; //回调的对象也在消息里面
            public byte[] data = null;
            public int errorCode = 0;
            public String errorMessage = null;

            public CallbackMessage(com.landicorp.robert.comm.api.b listener) {
                this.listener = listener;
            }
        }

        public CallbackHandler(Looper looper) {
            super(looper);
        }

        public void postError(int err, String msg, com.landicorp.robert.comm.api.b listener) {
            CallbackMessage info = new CallbackMessage(listener);
            info.errorCode = err;
            info.errorMessage = msg;

            this.obtainMessage(5, info).sendToTarget();
        }

        public void postConnected(com.landicorp.robert.comm.api.b listener) {
            CallbackMessage info = new CallbackMessage(listener);
            this.obtainMessage(1, info).sendToTarget();
        }

        public void postResponse(byte[] data, com.landicorp.robert.comm.api.b listener) {
            CallbackMessage info = new CallbackMessage(listener);
            info.data = data;
            this.obtainMessage(6, info).sendToTarget();
        }

        public void postClosed(com.landicorp.robert.comm.api.b listener) {
            CallbackMessage info = new CallbackMessage(listener);
            this.obtainMessage(4, info).sendToTarget();
        }

        public void postMessage(byte[] data, com.landicorp.robert.comm.api.b listener) {
            CallbackMessage info = new CallbackMessage(listener);
            info.data = data;
            this.obtainMessage(2, info).sendToTarget();
        }

        public void postData(byte[] data, com.landicorp.robert.comm.api.b listener) {
            CallbackMessage info = new CallbackMessage(listener);
            info.data = data;
            this.obtainMessage(3, info).sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i("LEBluetoothManager", "handleMessage:"+msg.what);
            
            // Messages without info, or whose weak listener was already collected, are dropped.
            CallbackMessage info = (CallbackMessage) msg.obj;
            if (info == null)
                return;
            com.landicorp.robert.comm.api.b listener = info.listener;
            if (listener == null)
                return;
            // Codes: postConnected 1, postMessage 2, postData 3, postClosed 4, postError 5,
            // postResponse 6.
            switch (msg.what) {
                case 6:
                    listener.a(info.data);
                    break;
                case 4:
                    listener.b();
                    break;
                case 1:
                    listener.d();
                    break;
                case 3:
                    listener.c(info.data);
                    break;
                case 2:
                    listener.e(info.data);
                    break;
                case 5:
                    listener.onError(info.errorCode, info.errorMessage);
                    break;
            }
        }
    }
    
    /**
     * Reports connection progress to openInternal through the flags and connectLock.notify, feeds
     * recvQueue with notifications, and completes chunk writes under writeLock.
     */
    protected class GattEventCallback extends BluetoothGattCallback {
		//描述远程设备RSSI值的状态
		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
		}

		//描述某个BLE描述符读的结果
		@Override
		public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		}

		//描述AutoBluetoothGattDescriptors写入完成的结果
		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			Log.d("LEBluetoothManager","onDescriptorWrite status:"+status);
			// Last step of a connection attempt: success ends the retry loop in openInternal,
			// failure makes it retry.
			synchronized (connectLock) {
				if (status == BluetoothGatt.GATT_SUCCESS) {
					Log.i("LEBluetoothManager", "onDescriptorWrite success.");
					connected = true;
					reconnecting = false;
				} else {
					Log.e("LEBluetoothManager", "[XXX]onDescriptorWrite failure.");
					connected = false;
					reconnecting = true;
				}
				connectLock.notify();
			}
		}
		//当多个BLE操作完成的结果
		@Override
		public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
			Log.i("LEBluetoothManager", "onReliableWriteCompleted...");
		}
		//表示当BLE功能的状态改变后的结果。
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			synchronized (connectLock) {
				Log.i("LEBluetoothManager", "onConnectionStateChange newState=" + newState + ", status=" + status + ", gatt=" + gatt);
				
				// Link loss after a successful open. closedFlag is set first so closeDevice skips
				// waiting for this same callback, and error 20 goes out on a fresh thread because
				// closeDevice has just removed callbackHandler.
				if (opened && newState == BluetoothProfile.STATE_DISCONNECTED) {
					Log.i("LEBluetoothManager", "connection loss...");
					gattConnected = false;
					closedFlag = true;
    	    		closeDevice();
    	    		new Thread() {
						public void run() {
		    	    		if (callback != null && callback.get() != null)
		    	    			callback.get().onError(20, "Remote device connection loss.");
						}
    	    		}.start();
    	    		return;
				} else {
					if (status == BluetoothGatt.GATT_SUCCESS) {
						if (newState == BluetoothProfile.STATE_CONNECTED) {
							// Repeated connected reports are ignored so discovery starts once per
							// attempt.
							if( gattConnected )
								return;
							if (gatt == null) {
								Log.e("LEBluetoothManager", "gatt is null!");
								return;
							}
							Log.i("LEBluetoothManager", "onConnectionState connected...");

							gattConnected = true;

							// Success is not signalled here; openInternal keeps waiting until
							// onServicesDiscovered and onDescriptorWrite finish.
							if (!gatt.discoverServices()) {
								Log.e("LEBluetoothManager", "[XXX]discoverServices failure.");
								connected = false;
								reconnecting = true;
								connectLock.notify();
							}
							Log.i("LEBluetoothManager", "discoverServices...");
						} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
							// While opened is false, during open or closeDevice, a disconnect
							// marks the close done and wakes whichever of them is waiting.
							Log.i("LEBluetoothManager", "onConnectionState disconnected...");
							gattConnected = false;
							closedFlag = true;
							opened = false;
							connected = false;
							reconnecting = true;
							connectLock.notify();
						}
					} else {
						// A failed status wakes openInternal for a retry and records whether the
						// raw link is up, so the retry path knows whether to disconnect first.
						Log.d("LEBluetoothManager","Reconnect...");
						reconnecting = true;
						if (newState == BluetoothProfile.STATE_CONNECTED) {
							gattConnected = true;
						} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
							gattConnected = false;
						}
						connectLock.notify();
					}
				}
			}
		}
		//表示远程BLE远程特征通知的结果
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			// Values from other characteristics are ignored.
			if( characteristic.getUuid().equals(notifyCharUuid)) {
				Log.i("LEBluetoothManager", "onCharacteristicChanged len:"+characteristic.getValue().length);
				recvQueue.offer(characteristic.getValue());
			}
		}
		//当一个远程写入一个BLE Characteristic的值的结果
		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			Log.i("LEBluetoothManager", "onCharacteristicWrite...");
			
			// Entered while writeChunks waits on writeLock; its wait releases the monitor so this
			// block can run.
			synchronized(writeLock) {
				if( characteristic.getUuid().equals(writeCharUuid) ) {
					Log.i("LEBluetoothManager", "onCharacteristicWrite...write operator...");
					// Success also requires the value reported as written to match the last chunk
					// handed over.
					if (status == BluetoothGatt.GATT_SUCCESS && characteristic.getValue().equals(lastChunk)) {
						Log.i("LEBluetoothManager", "onCharacteristicWrite success... 1");
						writeAcked = true;
					} else {
						Log.e("LEBluetoothManager", "onCharacteristicWrite failure... 1");
						writeAcked = false;
					}
					writeLock.notify();
				} else {
					Log.w("LEBluetoothManager", "onCharacteristicWrite..." + characteristic.getUuid() + ",status=" + status);
					if (status == BluetoothGatt.GATT_SUCCESS) {
						Log.i("LEBluetoothManager", "onCharacteristicWrite success... 2");
					} else {
						Log.e("LEBluetoothManager", "onCharacteristicWrite failure... 2");
					}
				}
			}
		}

		//当远程设备的Service发现的结果
		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			// Walks service, notify characteristic, its descriptor, local notification enable,
			// descriptor value and descriptor write; any failure marks the attempt failed and
			// wakes openInternal, while success leaves it waiting for onDescriptorWrite.
			synchronized (connectLock) {
				Log.i("LEBluetoothManager", "onServicesDiscovered.");
				if (status == BluetoothGatt.GATT_SUCCESS) {
					gattService = gatt.getService(serviceUuid);
					if (gattService == null) {
						Log.e("LEBluetoothManager", "[XXX] no this server UUID." + serviceUuid);
						connected = false;
						reconnecting = true;
						connectLock.notify();
					} else {
						Log.i("LEBluetoothManager", "getService success.");
						notifyCharacteristic = gattService.getCharacteristic(notifyCharUuid);
						if (notifyCharacteristic == null) {
							Log.e("LEBluetoothManager", "[XXX] no this characteristic UUID:" + notifyCharUuid);
							connected = false;
							reconnecting = true;
							connectLock.notify();
						} else {
							notifyDescriptor = notifyCharacteristic.getDescriptor(descriptorUuid);
							if (notifyDescriptor == null) {
								Log.e("LEBluetoothManager", "[XXX] no this descriptor:" + descriptorUuid);
								connected = false;
								reconnecting = true;
								connectLock.notify();
							} else {
								Log.i("LEBluetoothManager", "getCharacteristic success.");
								//启用指定的notify
								boolean flag = gatt.setCharacteristicNotification(notifyCharacteristic, true);
								if (flag) {
									Boolean notifyOk = notifyDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
									if(notifyOk) {
										if (!gatt.writeDescriptor(notifyDescriptor)) {
											Log.e("LEBluetoothManager", "[XXX] read characteristic enable failure." + notifyCharUuid);
											connected = false;
											reconnecting = true;
											connectLock.notify();
										} else {
											Log.i("LEBluetoothManager", "setCharacteristicNotification success.");
										}
									} else {
										Log.e("LEBluetoothManager", "[XXX] read characteristic enable failure." + notifyCharUuid);
										connected = false;
										reconnecting = true;
										connectLock.notify();
									}
								} else {
									Log.e("LEBluetoothManager", "[XXX] read characteristic enable failure." + notifyCharUuid);
									connected = false;
									reconnecting = true;
									connectLock.notify();
								}
							}
						}
					}
				} else {
					Log.e("LEBluetoothManager", "onServicesDiscovered failure.");
					connected = false;
					reconnecting = true;
					connectLock.notify();
				}
			}
		}

		//读远程Characteristic结果后返回charactistic
		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		}
	};
    
    /**
     * One callback object shared by every connectGatt call.
     */
    protected final BluetoothGattCallback gattCallback = new GattEventCallback();
    
    //搜索蓝牙是否打开
    protected BroadcastReceiver mBluetoothStatusReceiver = new BroadcastReceiver() {
    	
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// Integer.MIN_VALUE as the default sends a missing extra to the default branch.
				int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -2147483648);
				// Transitional states are ignored; settled or unknown states wake a thread waiting
				// on btStateLock.
				synchronized (btStateLock) {
					switch (blueState) {
						case BluetoothAdapter.STATE_TURNING_ON:
						case BluetoothAdapter.STATE_TURNING_OFF:
							break;
						case BluetoothAdapter.STATE_ON:
							Log.i("LEBluetoothManager", "BT STATE_ON");
							btStateLock.notify();
							break;
						case BluetoothAdapter.STATE_OFF:
							Log.i("LEBluetoothManager", "BT STATE_OFF");
							btStateLock.notify();
							break;
						default:
							Log.e("LEBluetoothManager","[XXX]mBluetoothStatusReceiver: default error :" + blueState);
							btStateLock.notify();
							break;
					}
				}

			}
		}
	};
	
	/**
	 * Runs from the response timer; only an unfinished master-slave exchange is ended, returning
	 * to IDLE and posting the closed event.
	 */
	protected synchronized void handleTimeout() {
        if (!opened) {
            return;
        }

        if ((LinkState.STATE_RECVING == state || LinkState.STATE_SENDING == state || LinkState.STATE_CANCELING == state) && com.landicorp.robert.comm.api.c.a.MODE_MASTERSLAVE == mode) {
            cancelExchangeTimer();
            state = LinkState.STATE_IDLE;
			Log.w("LEBluetoothManager", "onTimeout");
            if (callbackHandler != null) {
				callbackHandler.postClosed(callback.get());
			}
        }
	}

	protected synchronized void cancelExchangeTimer() {
        if (exchangeTimer != null) {
			exchangeTimer.cancel();
			exchangeTimer = null;
		}
	}

	/**
	 * A null task or a timeout of zero or less schedules nothing, so k with timeout 0 leaves the
	 * exchange without a deadline; the timer thread is a daemon.
	 */
	protected synchronized void scheduleTimeout(TimerTask task, long timeout) {
        if (task == null || timeout <= 0) {
			return;
		}
        if (exchangeTimer != null) {
			exchangeTimer.cancel();
			exchangeTimer = null;
		}
        exchangeTimer = new Timer("Robert.BTLE.Exchange.Timer", true);
        exchangeTimer.schedule(task, timeout);
	}

    private enum LinkState {
    	STATE_CLOSED,
    	STATE_OPENING,
    	STATE_IDLE,
    	STATE_SENDING,
    	STATE_RECVING,
    	STATE_CANCELING,
    	STATE_CLOSING
    }

    //reply or exit notice handed from the receive side to the send side
    protected class HandoutNotify {
        /**
         * REQ_SUCC marks a reply frame from RecvThread and REQ_EXIT tells SendHandler to stop
         * waiting; any other status is treated by SendHandler as a failed reply.
         */
        public static final int REQ_SUCC = 0;
        public static final int REQ_EXIT = 3;

        private int sequence = 0;
        private int packetType = 0;
        private int status = 3;

        public HandoutNotify(int status, int packetType, int sequence, byte[] data) {
            this.status = status;
            this.packetType = packetType;
            this.sequence = sequence;
        }

        public int sequence() {
            return sequence;
        }

        public int status() {
            return status;
        }

        public int packetType() {
            return packetType;
        }
    }

	
    //message send queue
	public synchronized void enqueueMessage(byte what, byte[] data) {
        // Messages are dropped silently before open; only types listed in Frame.types are queued,
        // ACK and NAK are refused because RecvThread sends those itself, and data is cloned so the
        // caller may reuse its array.
        if (!opened) {
            return;
        }
        boolean actionChecked = false;
        for (byte tmp : Frame.types) {
            if (tmp == what) {
                actionChecked = true;
                break;
            }
        }
        if (actionChecked && what != 0x41 && what != 0x4E) {
            if (data != null) {
                data = data.clone();
            }
            sendHandler.obtainMessage(what, data).sendToTarget();
        }
    }

	/**
	 * Removes queued but not yet started messages by type; a message SendHandler is already
	 * handling keeps running.
	 */
	protected void removePendingMessages() {
        if (!opened) {
            return;
        }
        for (byte tmp : Frame.types) {
            if (tmp == 0x41 || tmp == 0x4E) {
                continue;
            }
            if (sendHandler != null) {
				sendHandler.removeMessages(tmp);
			}
        }
	}

	/**
	 * So each new request replaces anything still waiting in the send queue.
	 */
	public synchronized void sendPacket(byte what, byte[] data) {
		removePendingMessages();
		enqueueMessage(what, data);
	}
	
	/**
	 * Returns true as soon as the connect request is issued; the outcome arrives later in
	 * gattCallback. An exception, such as from an invalid address, gives false. autoConnect false
	 * asks for a direct connection.
	 */
	protected boolean connectToDevice(String mac) {
		try {
			Log.i("LEBluetoothManager", "connectGatt() --- mac:" + mac);
			//if connect successful, please get the object of BluetoothGatt
			remoteDevice = bluetoothAdapter.getRemoteDevice(mac);
			//注意：请返回一个新的bluetoothgatt客户端。
			gatt = remoteDevice.connectGatt(appContext, false, gattCallback);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return false;
	 }

	/**
	 * getLooper blocks until the new thread's looper exists, so the handler is ready on return.
	 */
	protected void startSendThread() {
        sendThread = new HandlerThread("Robert.BTLE.SendThread");
        sendThread.setDaemon(true);
        sendThread.start();
        sendHandler = new SendHandler(sendThread.getLooper());
    }
	
	protected void startCallbackThread() {
        callbackThread = new HandlerThread("Robert.BTLE.CallBackThread");
        callbackThread.setDaemon(true);
        callbackThread.start();
        callbackHandler = new CallbackHandler(callbackThread.getLooper());
	}
	
	/**
	 * Splits data into 20-byte chunks and writes them one at a time, waiting up to six seconds for
	 * each write callback; e.g. 45 bytes go out as 20, 20 and 5. Returns 0 on success, -1 for null
	 * data, -2 without gatt or write characteristic, -3 when the write is refused, -4 on an
	 * interrupted wait, -5 on a failed or missing callback.
	 */
	protected int writeChunks(byte[] data) {
		if( data == null )
			return -1;
		
		int chunkLen = 20;
		int chunkCount = (data.length + chunkLen - 1) / chunkLen;
        int offset = 0;
        int count = 0;
        byte[] chunk;
        
        // Local copies keep the handles stable for this call even if closeDevice clears the fields
        // meanwhile.
        BluetoothGatt localGatt = gatt;
		BluetoothGattCharacteristic localCharacteristic = writeCharacteristic;
		
		if( localGatt == null || localCharacteristic == null ) {
			Log.e("LEBluetoothManager", "[XXX]Write Data BluetoothGatt & BluetoothGattCharacteristic == null.");
            return -2;
		}
		
		// Holding writeLock across the loop keeps the chunks of SendHandler's and RecvThread's
		// packets from interleaving.
		synchronized (writeLock) {
	        while (offset < data.length) {
                // Only the final chunk can be shorter; offset then passes the end and the loop
                // stops.
                int tmpLen = count + 1 == chunkCount ? data.length - offset : chunkLen;
                chunk = new byte[tmpLen];
                System.arraycopy(data, offset, chunk, 0, tmpLen);
                offset += chunkLen;
                count += 1;
                lastChunk = chunk;

                localCharacteristic.setValue(chunk);
				Log.i("LEBluetoothManager", "Ready to writeCharacteristic...");
				
				// Cleared before each write so a success from the previous chunk cannot satisfy
				// this wait; a timeout leaves it false.
				writeAcked = false;
                if( !localGatt.writeCharacteristic(localCharacteristic)) {
					Log.e("LEBluetoothManager", "[XXX]WriteData writeCharacteristic failure.");
                    return -3;
                }
				
				try {
					writeLock.wait(6000);
				} catch (Exception e) {
					Log.e("LEBluetoothManager", "mBTWriteLock wait interrupt : " + e.toString());
					e.printStackTrace();
					return -4;
				}
				if (writeAcked == false) {
					Log.e("LEBluetoothManager", "mBTWriteLock wait failure : ");
					return -5;
				}
	        }
		}
        return 0;
	}
	
	/**
	 * Called when the ACK for a data frame arrives. Moves to RECVING, posts the connected event,
	 * flushes parked messages, and if a data frame already arrived, delivers it and returns to
	 * IDLE.
	 */
	protected synchronized void handleSendOk() {
		if (!opened) {
			return;
		}

		if (LinkState.STATE_SENDING == state || (com.landicorp.robert.comm.api.c.a.MODE_DUPLEX == mode && LinkState.STATE_CLOSING != state && LinkState.STATE_CLOSED != state)) {
			state = LinkState.STATE_RECVING;
			Log.i("LEBluetoothManager", "onSend : onSendOK");
			if (callbackHandler != null) {
				callbackHandler.postConnected(callback.get());
			}

			if (messageList.size() > 0) {
			
				Log.i("LEBluetoothManager", "onSend : onProgress = " + messageList.size());
				if (callbackHandler != null) {
				
					for (int i = 0; i < messageList.size(); i++) {
						callbackHandler.postMessage(messageList.get(i), callback.get());
					}
				}
				messageList.clear();
			}

			if (dataList.size() > 0) {
				cancelExchangeTimer();
				state = LinkState.STATE_IDLE;
				Log.i("LEBluetoothManager", "onSend : onReceive = " + dataList.size());
				if (callbackHandler != null) {
					// Only the newest parked data frame is delivered.
					callbackHandler.postData(dataList.get(dataList.size() - 1), callback.get());
				}
				dataList.clear();
			}
		}
	}

	/**
	 * Delivers at once while a reply is expected or in duplex mode; in master-slave mode while
	 * SENDING the message waits for handleSendOk, and in other states it is dropped.
	 */
	protected synchronized void onMessageReceived(byte[] message) {
	        if (!opened) {
	            return;
	        }

	        if (LinkState.STATE_RECVING == state || (com.landicorp.robert.comm.api.c.a.MODE_DUPLEX == mode && LinkState.STATE_CLOSING != state && LinkState.STATE_CLOSED != state)) {
	           
	            if (callbackHandler != null) {
	                callbackHandler.postMessage(message, callback.get());
	            }
	        } else if (LinkState.STATE_SENDING == state) {
	            messageList.add(message);
				Log.i("LEBluetoothManager", "onData : sending but recv message,then add to messageList = " + messageList.size());
	        }
	    }

	 /**
	  * A data frame ends the exchange, stopping the timer and returning to IDLE. In master-slave
	  * mode while SENDING it replaces any parked frame; in other states it is dropped.
	  */
	 protected synchronized void onFrameReceived(byte[] data) {
	        if (!opened) {
	            return;
	        }
	        if (LinkState.STATE_RECVING == state || (com.landicorp.robert.comm.api.c.a.MODE_DUPLEX == mode && LinkState.STATE_CLOSING != state && LinkState.STATE_CLOSED != state)) {
	            cancelExchangeTimer();
	            state = LinkState.STATE_IDLE;
	            Log.i("LEBluetoothManager", "onData : onReceive = " + data.length);
	            if (callbackHandler != null) {
	                callbackHandler.postData(data, callback.get());
	            }else{
	            	Log.i("LEBluetoothManager", "mCallBackHandler is null");
	            }
	        } else if (LinkState.STATE_SENDING == state) {
	            dataList.clear();
	            dataList.add(data);
				Log.i("LEBluetoothManager", "onData : sending but recv data,then add to dataList");
	        }
	    }
	 
	/**
	 * Wakes writeChunks with a failed result so the send thread stops waiting on a chunk during
	 * close.
	 */
	protected void notifyWriteDone() {
		synchronized (writeLock) {
			writeAcked = false;
			writeLock.notify();
		}
	}
	
	/**
	 * Ends the current exchange with an error event; in master-slave mode an IDLE link gets none.
	 */
	protected synchronized void reportError(int error, String message) {
        if (!opened) {
            return;
        }
        if (LinkState.STATE_RECVING == state || LinkState.STATE_SENDING == state
                || (LinkState.STATE_CANCELING == state && com.landicorp.robert.comm.api.c.a.MODE_MASTERSLAVE == mode) || (com.landicorp.robert.comm.api.c.a.MODE_DUPLEX == mode && LinkState.STATE_CLOSING != state && LinkState.STATE_CLOSED != state)) {
            cancelExchangeTimer();
            state = LinkState.STATE_IDLE;
			Log.w("LEBluetoothManager", "onError : onError [" + error + "] " + message);
            if (callbackHandler != null) {
                callbackHandler.postError(error, message, callback.get());
            }
        }
    }
 
    /**
     * Stops the timer, clears opened so new work is ignored, stops the send thread (quit, exit
     * flag, wake the chunk wait), then the receive and callback threads, each joined for at most
     * eight seconds, then disconnects GATT and clears the cached handles.
     */
    public synchronized void closeDevice() {
    	Log.d("LEBluetoothManager", "begin close");
    	
        if (!opened) {
            return;
        }

        cancelExchangeTimer();
        
    	opened = false;
    	connected = false;
    	
    	if (sendThread != null) {
			Log.i("LEBluetoothManager", "ready release sendThread");
        	sendHandler.getLooper().quit();
            sendHandler.stopHandler();
            notifyWriteDone();
            try {
            	//最多等待sendThread结束
                sendThread.join(1000 * 8);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendHandler = null;
            sendThread = null;
        }
    	
        if (recvThread != null) {
			Log.i("LEBluetoothManager", "ready release recvThread");
            recvThread.stopThread();
            try {
                recvThread.join(1000 * 8);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            recvThread = null;
        }
		if (callbackThread != null) {
			Log.i("LEBluetoothManager", "ready release callBackThread");
			callbackThread.quit();
			// No join when close runs on the callback thread itself, which would otherwise wait
			// the full eight seconds for its own end.
			if (callbackThread.getId() != Thread.currentThread().getId()) {
				try {
					callbackThread.join(1000 * 8);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			callbackThread = null;
            callbackHandler = null;
		}
    	
    	synchronized(connectLock) {
			BluetoothGatt localGatt = gatt;
			if (localGatt != null) {
        		//gatt.disconnect 如果调用取消待定的连接成功,然后该连接的BluetoothgattCallback.onConnectionStateChange被调用
				localGatt.disconnect();
        		// Waits up to ten seconds for onConnectionStateChange to report the disconnect,
        		// unless it already has.
        		if(closedFlag == false) {
        			try {
        				connectLock.wait(1000*10);
        			} catch (Exception e) {
        				e.printStackTrace();
        			}
        		}
        
        		if(closedFlag == false) {
        			Log.d("LEBluetoothManager", "close error");
        		} else {
        			Log.d("LEBluetoothManager", "close success");
        		}
        		localGatt.close();
    			gatt = null;
				try {
					// Fixed three-second pause after closing before the method returns.
					Thread.sleep(3*1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
		}
        remoteDevice = null;
        gattService = null;
		writeService = null;
		writeCharacteristic = null;
		notifyCharacteristic = null;
		auxCharacteristic = null;
		notifyDescriptor = null;
		writeDescriptor = null;
		
		Log.d("LEBluetoothManager", "closeDevice End!");
    }
    
	@Override
	public synchronized void i() {
		closeDevice();
	}
	
    @Override
    public synchronized int j(List<Byte> data, long timeout) {
        return k(data, timeout, callback.get());
    }
  
    @Override
    public synchronized boolean o() {
		if (!opened ) {
			return false;
		}
		
		try {
			if( bluetoothManager != null && remoteDevice != null 
				&& bluetoothManager.getConnectionState(remoteDevice, BluetoothProfile.GATT) == BluetoothGatt.STATE_CONNECTED )
				return true;
			else
				return false;
		}
		catch (Exception e) {
			e.printStackTrace();
			Log.e("LEBluetoothManager", "unSupport Gatt!");
		}
		return false;
    }
  
    @Override
    public synchronized int p(String addr, com.landicorp.robert.comm.api.b callback, com.landicorp.robert.comm.api.c.a mode) {
    	return openInternal(addr, null, callback, mode);
    }
    
    @Override
    public synchronized int q(String addr, com.landicorp.robert.comm.api.b callback, com.landicorp.robert.comm.api.c.a mode, int timeOut, int reConnectNum) {
        Log.i("LEBluetoothManager", "openDevice --- timeOut:" + timeOut + ", reConnectNum:" + reConnectNum);
        if (timeOut < 1) {
            Log.e("LEBluetoothManager", "openDevice --- the timeout param is invalid");
        }
        if (reConnectNum < 1) {
            Log.e("LEBluetoothManager", "openDevice --- the connectNum param is invalid");
        }

        connectTimeout = timeOut;
        reconnectNum = reConnectNum;
        customParams = true;

        return openInternal(addr, null, callback, mode);
    }
  
    @Override
    public synchronized int k(List<Byte> data, long timeout, com.landicorp.robert.comm.api.b callback) {
        if (!opened) {
            return -2;
        }

        if (LinkState.STATE_IDLE != state && com.landicorp.robert.comm.api.c.a.MODE_DUPLEX != mode) {
            return -1;
        }

        this.callback = new WeakReference<com.landicorp.robert.comm.api.b>(callback);

        cancelExchangeTimer();
        dataList.clear();
        messageList.clear();

        state = LinkState.STATE_SENDING;

        byte last = 0x44;
        byte[] all = HexCodec.toBytes(data);

        sendPacket(last, all);

        TimerTask task = new TimerTask() {
            public void run() {
                synchronized (LeBluetoothManager.this) {
                    // State is rechecked under the manager lock because the exchange may have
                    // ended between scheduling and firing.
                    if ((LinkState.STATE_RECVING == state || LinkState.STATE_SENDING == state) && com.landicorp.robert.comm.api.c.a.MODE_MASTERSLAVE == mode) {
                        removePendingMessages();
						Log.e("LEBluetoothManager", "[XXX] onTimeout...");
                        handleTimeout();
                    }
                }
            }
        };
        scheduleTimeout(task, timeout);
        return 0;
    }
    
    /**
     * Returns 0 on success or when already open to the same address, -4 without BLE support, -5
     * for a bad address or failed connect request, -6 with the adapter off, -2 without the write
     * characteristic, and -1 when no attempt connects.
     */
    public int openInternal(String addr, SessionConfig config, com.landicorp.robert.comm.api.b callback, com.landicorp.robert.comm.api.c.a mode) {
        synchronized (this) {
        	Log.i("LEBluetoothManager", "phone model="+Build.MODEL+", manufacturer="+Build.MANUFACTURER);
			if (!customParams) {
        		reconnectNum = 5;
        		connectTimeout = 6;
        	}
			Log.i("LEBluetoothManager", "openDevice() --- mac:" + addr + ", callback:" + callback + ", mode:" + mode + ", mReconnectNum:" + reconnectNum + ", mConnectOuttime:" + connectTimeout);
            BluetoothAdapter adapter = null;
            int ret = 0;

            //check to see if bluetooth low energy is support
            if (!appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
				Log.e("LEBluetoothManager", "openDevice is not support BLE.");
                ret = -4;
                customParams = false;
                return ret;
            }

            //check to see if adress is valid
            if (addr == null || !BluetoothAdapter.checkBluetoothAddress(addr)) {
				Log.e("LEBluetoothManager", "openDevice mac address invalid." + addr);
                ret = -5;
                customParams = false;
                return ret;
            }

            if (callback != null) {
                this.callback = new WeakReference<com.landicorp.robert.comm.api.b>(callback);
            }

            if (mode != null) {
                this.mode = mode;
            }
            
            if(config == null) {            	
            	// comm params config file
            	if (commParams == null) {
                	// Loaded once; later opens reuse commParams.
                	ConfigLoader<AudioStatus> loader = new ConfigLoader<AudioStatus>("ble");
                	commParams = (AudioStatus) loader.load("com/landicorp/robert/comm/setting/BleCommParams.xml");                		
            	}
            	
            	if (!customParams && commParams != null) {
            		reconnectNum = commParams.getReconnectNum();
            		connectTimeout = commParams.getConnectTimeout();
            	}
            }
            else {
				// a caller-supplied configuration is not supported
				config.getSecondary();
				throw new NullPointerException();
            }
            
            // Opening a different address closes the current link first.
            if (opened) {
				Log.d("LEBluetoothManager", "Address:" + remoteDevice.getAddress() + ", identifier:" + addr);

                if (remoteDevice.getAddress().equals(addr)) {
					Log.d("LEBluetoothManager", "has opened, no open!");
                    ret = 0;
                    customParams = false;
                    return ret;
                }
				else {
					Log.d("LEBluetoothManager", "same identifier, close!");
                }
                closeDevice();
            }
            else {
				Log.d("LEBluetoothManager", "not open, open it!");
            }

            adapter = bluetoothAdapter;
            if (adapter != null) {
                if (!adapter.isEnabled()) {
                    ret = -6;
                    customParams = false;
                    return ret;
                }
				// A running LE scan is stopped before connecting.
				adapter.stopLeScan(leScanCallback);
            }
            scanning = false;
            cancelExchangeTimer();
            
            gattConnected = false;
            opened = false;
            connected = false;

            // reconnecting starts true so the loop runs; onDescriptorWrite clears it to stop
            // retrying.
            reconnecting = true;
            closedFlag = false;
            
            Log.i("LEBluetoothManager", "mReconnectNum:" + reconnectNum + ", mConnectOuttime:" + connectTimeout);
            synchronized (connectLock) {
            	// Each attempt waits connectTimeout seconds for a callback; with 5 attempts of 6
            	// seconds a silent device costs at least 30 seconds plus the pauses between
            	// attempts.
            	for (int i=0; reconnecting && i < reconnectNum; i++) {
            		if( !connectToDevice(addr) ) {
            			ret = -5;
						Log.e("LEBluetoothManager", "[XXX]ConnectToRemoteDevice failure.");
            			customParams = false;
            			
            			return ret;
            		}
            		
            		try {
						// The wait releases connectLock so the GATT callbacks can update the
						// flags; a timeout leaves reconnecting true and counts as a failed
						// attempt.
						connectLock.wait(connectTimeout * 1000);
					} catch (Exception e) {
						e.printStackTrace();
					}
            		
            		if(reconnecting) {
						Log.d("LEBluetoothManager","reconnect go...");
						 // A failed attempt is torn down (disconnect if the link is up, close,
						 // cache refresh) so the next connectGatt gets a fresh handle.
						 if(gatt != null) {
		             		Log.d("LEBluetoothManager","reconnect begin...");
		             		if(gattConnected) {
								Log.d("LEBluetoothManager", "disconnect...");
								gatt.disconnect();
		             			try {
									connectLock.wait(1000*10);
								} catch (Exception e) {
									e.printStackTrace();
								}
		             			if(closedFlag == false) {
		             				Log.d("LEBluetoothManager", "openDevice close error--0");
		             			} else {
		             				Log.d("LEBluetoothManager", "openDevice close success--0");
		             			}
		             		}
							gatt.close();
		             		refreshGattCache();
		             		gatt = null;
		             		gattConnected = false;
							try {
								Thread.sleep(3*1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
            		 	}
            		} else {
            			break;
            		}
            	}
            
	            if (connected && gattService != null) {
	                writeCharacteristic = gattService.getCharacteristic(writeCharUuid);
	                if (writeCharacteristic == null) {
						Log.e("LEBluetoothManager", "mBluetoothGattWriteCharacteristic is null");

	            		if(gatt != null) {
	            			if(gattConnected) {
								gatt.disconnect();
	            				try {
	            					connectLock.wait(1000*10);
	            				} catch (Exception e) {
	            					e.printStackTrace();
	            				}
				        		if(closedFlag == false) {
				        			Log.d("LEBluetoothManager", "openDevice close error--2");
				        		} else {
				        			Log.d("LEBluetoothManager", "openDevice close success--2");
				        		}
	            			}
	        				gatt.close();
	        				gatt = null;
	        				try {
								Thread.sleep(3*1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
	                    ret = -2;
						Log.e("LEBluetoothManager", "[XXX] no write UUID." + writeCharUuid);
	                    customParams = false;
	                    
	                    return ret;
	                }
	                writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);

	                // Threads start before opened is set, so sends and receive callbacks stay
	                // ignored until all three exist.
	                startSendThread();
	                startRecvThread();
	                startCallbackThread();

	                ret = 0;
	                state = LinkState.STATE_IDLE;
	                opened = true;
	                customParams = false;

	                return ret;
	            } else {
					Log.e("LEBluetoothManager", "openDevice failure. mConnectFlag=" + connected + ",mBluetoothGattService=" + gattService + ",mBluetoothGatt=" + gatt);
	            	if(gatt != null) {
	        			if(gattConnected) {
	        				gatt.disconnect();
	            			try {
	            				connectLock.wait(1000*10);
	            			} catch (Exception e) {
	            				e.printStackTrace();
	            			}
			        		if(closedFlag == false) {
			        			Log.d("LEBluetoothManager", "openDevice close error--1");
			        		} else {
			        			Log.d("LEBluetoothManager", "openDevice close success--1");
			        		}
	        			}
	        			gatt.close();
	        			refreshGattCache();
	    				gatt = null;
	    				try {
							Thread.sleep(3*1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
	        		}
	            }
            }
            ret = -1;

            customParams = false;
            return ret;
        }
    }
    
    /**
     * Only acts while a scan runs: stops the LE scan, clears the flag and calls the discovery
     * listener's a().
     */
    public synchronized void stopSearch() {
    	if(scanning) {
    		if (bluetoothAdapter != null)
    			bluetoothAdapter.stopLeScan(leScanCallback);
    		scanning = false;
    		com.landicorp.robert.comm.api.c.c_2 callback = stateCallback.get();
			if (callback != null) {
				Log.d("LEBluetoothManager","stopSearch discoverComplete callback");
				callback.a();
			}
    	}
    }
  
    /**
     * Reports each address once; scannedDevices also records devices found by mReceiver, so a
     * device seen by both paths is reported once.
     */
    protected final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
    	@Override
    	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (scannedDevices == null || scannedDevices.containsKey(device.getAddress()))
                return;
            scannedDevices.put(device.getAddress(), device.getName());

            DeviceInfo dev = new DeviceInfo();
            dev.d(com.landicorp.robert.comm.api.c.b.BLUETOOTH_LOW_ENERGY_VENDOR_RAW);
            dev.f(device.getName());
            dev.e(device.getAddress());
            dev.g(rssi);
            dev.h(scanRecord);
            com.landicorp.robert.comm.api.c.c_2 callback = stateCallback.get();
            
            
			if (callback != null) {
				Log.i("LEBluetoothManager","Name = " + device.getName() + " address = " + device.getAddress() + " rssi = " + rssi + " scanRecord = " +HexCodec.toHex(scanRecord));
				callback.b(dev);
			}
    	}
    };
    
	 /**
	  * Handles classic discovery broadcasts: found devices are reported only when their type is
	  * LE, and the finished broadcast calls the discovery listener's a().
	  */
	 protected  BroadcastReceiver mReceiver = new BroadcastReceiver() {
	    	@Override
	    	@SuppressLint("NewApi")
			public void onReceive(Context context, Intent intent) {
	            String action = intent.getAction();
	            com.landicorp.robert.comm.api.c.c_2 callback = stateCallback.get();
	            
	            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
	                // Get the BluetoothDevice object from the Intent
	                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					Log.w("LEBluetoothManager", "find Device:" + device.getName() + ",address:" + device.getAddress());
		          
	                // getType exists from API level 18, so older systems report nothing from this
	                // path.
	                if (Build.VERSION.SDK_INT >= 18) {
						Log.w("LEBluetoothManager", " api level>=18,level=:" + Build.VERSION.SDK_INT);
	                	
		                int type = device.getType();
						Log.w("LEBluetoothManager", " device type:" + type);
						
		                if (type == BluetoothDevice.DEVICE_TYPE_LE) {
		                	// A device is recorded only when a listener is present, so one found
		                	// without a listener can be reported on a later sighting.
		                	if (!scannedDevices.containsKey(device.getAddress()) && callback != null) {
		                		DeviceInfo btleDevice = new DeviceInfo();
		                		btleDevice.d(com.landicorp.robert.comm.api.c.b.BLUETOOTH_LOW_ENERGY_VENDOR_RAW);
		                		btleDevice.f(device.getName());
		                		btleDevice.e(device.getAddress());
		                		callback.b(btleDevice);
		                		
		                		scannedDevices.put(device.getAddress(), device.getName());
		                	}
		                }
	                }
	            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
	            	Log.w("LEBluetoothManager", "start search!");
	            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
	            	Log.w("LEBluetoothManager", "BluetoothAdapter.ACTION_DISCOVERY_FINISHED!");
					if (callback != null) {
						Log.w("LEBluetoothManager", "complete search!");
	                	callback.a();
	            	}
	            }
	        }
	    };

}
