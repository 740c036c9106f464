/*
 * Sets up a listener for controller events that keeps fixed tables of random test payloads and
 * parameter values, and lets one thread blocked on lock be released when a reply or error arrives.
 * The constructor rejects a null context, substitutes a new CCommControllerEx for a null
 * controller, then fills the tables through init. onError, f and h share lock and the waiting flag
 * with wakeWaiting. The other callbacks only pass a tag and message to c.c().d.
 */
package audio.comm.adapter;

import android.content.Context;

import com.landicorp.robert.comm.control.CCommControllerEx;
import com.landicorp.robert.comm.control.a;
import com.landicorp.robert.comm.control.c;

import device.sdk.audio.comm.model.AudioResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

public class AudioCommAdapter extends BaseAdapter2<AudioResult> implements a.c {

	protected a controller = null;
	protected Context context = null;
	protected SenderThread workerThread = null;
	/**
	 * Filled by init with the 512-, 256- and 128-byte buffers in that order, each prepared by
	 * fillRandom.
	 */
	protected List<byte[]> dataBuffers = new ArrayList<byte[]>();
    protected byte[] bufferLarge = new byte[512];
    protected byte[] bufferMedium = new byte[256];
    protected byte[] bufferSmall = new byte[128];

	protected List<Integer> sampleRates = new ArrayList<Integer>();
	protected List<Integer> blockSizes = new ArrayList<Integer>();
	protected List<Integer> timeouts = new ArrayList<Integer>();
    protected List<Integer> modes = new ArrayList<Integer>();
    protected List<Float> volumes = new ArrayList<Float>();
	
    protected int totalLength = 0;
	/**
	 * Guarded by lock. f and h wake a waiter only while this is set, whereas onError wakes
	 * regardless.
	 */
	private boolean waiting = false;
	private Object lock = new Object();

	/**
	 * A null context throws IllegalArgumentException before init runs, so no table is filled; a
	 * null controller is replaced rather than rejected.
	 */
	public AudioCommAdapter(a controller, Context context) {
		new TreeMap<>();
		new ArrayList<>();
		this.controller = controller;
		this.context = context;
        if (context == null) {
			throw new IllegalArgumentException("AudioCommAdapter : constructor arguments are invalid ; context = " + context);
		}

        if (controller == null) {
			this.controller = new CCommControllerEx();
		}
		
		init();
	}

	// device unplugged
	@Override
	public void a() {
		c.c().d("W-AudioCommAdapter.txt", "onDeviceUnplugged");
	}

	// message received
	@Override
	public void b(byte[] buffer) {
		c.c().d("W-AudioCommAdapter.txt", "onMessage");
	}

	// data sent
	@Override
	public void c(byte type) {
		c.c().d("W-AudioCommAdapter.txt", "onSend type = " + type);
	}

    @Override
	public void onError(int type, String msgStr) {
		c.c().d("W-AudioCommAdapter.txt", "onError");
		// Unlike f and h, an error calls wakeWaiting without checking waiting, so a blocked thread
		// is released on failure as well.
		synchronized (lock) {
			wakeWaiting();
			c.c().d("W-AudioCommAdapter.txt", "onError - code = " + type + " " + msgStr);
		}
	}

	// device plugged
	@Override
	public void d() {
		c.c().d("W-AudioCommAdapter.txt", "onDevicePlugged");
	}

	// operation cancelled
	@Override
	public void e(byte[] buffer) {
		c.c().d("W-AudioCommAdapter.txt", "onCancel");
	}

	// parameter response
	@Override
	public void f(byte[] buffer) {
		c.c().d("W-AudioCommAdapter.txt", "onParameter");
		synchronized (lock) {
			if (waiting) {
				wakeWaiting();
				c.c().d("W-AudioCommAdapter.txt", "onParameter len = " + buffer.length);
			}
		}
	}

	// device shut down
	@Override
	public void g(byte[] buffer) {
        c.c().d("W-AudioCommAdapter.txt", "onShutdown");
    }

	// data received
	@Override
	public void h(byte[] buffer) {
        c.c().d("W-AudioCommAdapter.txt", "onData");
        synchronized (lock) {
			if (waiting) {
				wakeWaiting();
				c.c().d("W-AudioCommAdapter.txt", "onData len = " + buffer.length);
			}
		}
    }

    /**
     * Seeds a new Random with the current time and fills the whole buffer. For buffers of at least
     * 6 bytes it then sets the first four bytes to 0xFF and bytes 4 and 5 to the big-endian count
     * of the bytes after them. For 512 bytes the count is 506 = 0x01FA, giving 0x01 then 0xFA.
     * Shorter buffers stay fully random, and null is ignored.
     */
    protected void fillRandom(byte[] buffer) {
		if (buffer == null)
			return;

		Random random = new Random(System
				.currentTimeMillis());

		random.nextBytes(buffer);

		if (buffer.length < 6) {
			return;
		}
		
		buffer[3] = (byte)0xFF;
		buffer[2] = (byte)0xFF;
		buffer[1] = (byte)0xFF;
		buffer[0] = (byte)0xFF;
		
		short len = (short)(buffer.length - 6);
		
		buffer[4] = (byte)((len >> 8) & 0xFF);
		buffer[5] = (byte)(len & 0xFF);

	}

    /**
     * dataBuffers is cleared first, but the parameter lists are only appended to, so a second call
     * would duplicate their entries. totalLength becomes 3 × 22 = 66.
     */
    protected void init() {
        fillRandom(bufferLarge);
        fillRandom(bufferMedium);
        fillRandom(bufferSmall);
        dataBuffers.clear();
        dataBuffers.add(bufferLarge);
        dataBuffers.add(bufferMedium);
        dataBuffers.add(bufferSmall);

        sampleRates.add(44100);
        sampleRates.add(48000);
        sampleRates.add(22050);
        sampleRates.add(96000);
        sampleRates.add(50000);
        sampleRates.add(32000);
        sampleRates.add(47250);
        sampleRates.add(50400);

        blockSizes.add(3675);
        blockSizes.add(1837);
        blockSizes.add(918);

        timeouts.add(1000);
        timeouts.add(3300);
        timeouts.add(250);
        timeouts.add(60);
        timeouts.add(15);

        modes.add(1);
        modes.add(6);

        volumes.add(1.0f);
        volumes.add(0.2f);

		totalLength = dataBuffers.size()*22;
		blockSizes.size();
		timeouts.size();
		modes.size();
		volumes.size();
	}

	/**
	 * Idle when no worker thread exists or it has finished. This locks the adapter itself, not
	 * lock.
	 */
	public synchronized boolean isIdle(
			BaseAdapter2.Callback<AudioResult> callback) {
        return (workerThread == null) || (!workerThread.isAlive());
	}

	/**
	 * Clearing waiting before notify lets f and h skip later replies while it stays false; notify
	 * releases at most one thread.
	 */
	protected void wakeWaiting() {
		synchronized (lock) {
			waiting = false;
			lock.notify();
		}
	}

	protected class SenderThread extends Thread {

	}

}
