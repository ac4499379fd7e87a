package com.jalbebex.bladerunner.protocol.utility;

import android.util.Log;

import com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator;
import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.event.EventEnum;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Controller/provider of streaming functionality designed for out-of-process communication
 * <p/>
 * All commands that require fast event streaming should be registered in this class via #sCommandsTriggeringFastEvents.
 */
public class StreamingController {
	public static final String TAG = StreamingController.class.getSimpleName();

	/**
	 * Keep both tables in step. Each command registered here maps to an event, and that event must
	 * also be in sFastStreamingEventsSet, or it will not be treated as fast-streamed.
	 */
	private static Map<CommandEnum, EventEnum> sCommandsTriggeringFastEvents = new ConcurrentHashMap<CommandEnum, EventEnum>();
	private static Set<EventEnum> sFastStreamingEventsSet;

	static {

		sCommandsTriggeringFastEvents.put(CommandEnum.CONFIGURE_SIGNAL_STRENGTH_EVENTS, EventEnum.SIGNAL_STRENGTH);
		sCommandsTriggeringFastEvents.put(CommandEnum.SUBSCRIBE_TO_SERVICES, EventEnum.SUBSCRIBED_SERVICE_DATA);

		sFastStreamingEventsSet = new HashSet<EventEnum>();
		sFastStreamingEventsSet.add(EventEnum.SIGNAL_STRENGTH);
		sFastStreamingEventsSet.add(EventEnum.SUBSCRIBED_SERVICE_DATA);

	}

	/**
	 * Returns whether a particular called command requires fast streaming of events that follow,
	 * <p/>
	 * i.e. If Signal Strengths are constantly reported after issuing the command, then this method will return true.
	 *
	 * @param triggeredCommand The command that was issued
	 * @return 'True' if command requires fast streaming of appropriate following events, 'False' otherwise.
	 */
	public static boolean doesCommandRequireFastStreaming(CommandEnum triggeredCommand) {
		return sCommandsTriggeringFastEvents.containsKey(triggeredCommand);
	}

	/**
	 * Returns whether this event is one streamed quickly (object socket)
	 *
	 * @param event The event to be streamed quickly
	 * @return True if event is streamed quickly
	 */
	public static boolean isFastStreamingEvent(Event event) {
		// An event ID that matches no enum gives a value absent from the set, so such events are
		// never fast-streamed.
		EventEnum
				eventEnum =
				EventEnum.getEventEnumById(event.getBladerunnerMessageId());
		if (sFastStreamingEventsSet.contains(eventEnum)) {
			return true;
		} else {
			return false;
		}
	}

	private BladeRunnerCommunicator.FastEventListener mFastEventListener;


	private volatile boolean mShouldRun;
	private Socket mToServiceSocket;
	private Thread mReceiverThread;

	/**
	 * @param fastEventListener {@link com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator.FastEventListener} The listener to be called when
	 *                          events are received
	 * @param port              The port to use to connect to service outside process
	 * @param nonce             The nonce sent to the service after connecting
	 */
	public void startListeningOnPort(BladeRunnerCommunicator.FastEventListener fastEventListener, int port, long nonce) {
		mFastEventListener = fastEventListener;
		openEventStreamTo(port, nonce);
	}

	// Open an object socket connection to the other process
	private void openEventStreamTo(final int port, final long nonce) {
		try {
			mToServiceSocket = new Socket("localhost", port);
			Log.d(TAG, "Succesfully connected to " + port);

			// Set before the thread starts so that its loop runs at least once.
			mShouldRun = true;
			final InputStream is = mToServiceSocket.getInputStream();
			// The ObjectInputStream constructor blocks until the peer writes its stream header, so
			// this line waits on the other process.
			final ObjectInputStream objectInputStream = new ObjectInputStream(is);

			mReceiverThread = new Thread("FastReceiver-" + port) {
				@Override
				public void run() {
					Log.d(TAG, "Starting receiver thread: " + port);
					while (mShouldRun) {
						try {
							final Object receivedObject = objectInputStream.readObject();
							Log.d(TAG, "Received object: " + receivedObject.getClass().getSimpleName());
							// Checked again after the blocking read, so an object that arrives
							// after listenerStopped is dropped rather than delivered.
							if (!mShouldRun) {
								return;
							}
							if (receivedObject instanceof Event) {
								mFastEventListener.onEventReceived((Event) receivedObject);
							}
						} catch (ClassNotFoundException e) {
							Log.w(TAG, "", e);
							return;
						} catch (IOException e) {
							Log.w(TAG, "", e);
							return;
						}
					}
				}
			};
			mReceiverThread.start();

			Log.d(TAG, "Receiver thread started!");
			// The nonce goes out only after the receiver thread is running. It is written as a
			// boxed Long.
			final ObjectOutputStream os = new ObjectOutputStream(mToServiceSocket.getOutputStream());
			os.writeObject(nonce);
			os.flush();
			Log.d(TAG, "Sent nonce");
		} catch (IOException e) {
			// A connection failure is only logged. The listener stays stored, but no receiver
			// thread runs.
			Log.e(TAG, "", e);
		}
	}

	/**
	 * Called when a listener is unregistered, indicating the streaming on a particular port needs to stop
	 *
	 * @param listener The listener that has just been removed
	 */
	public void listenerStopped(final BladeRunnerCommunicator.FastEventListener listener) {
		// Cleared before closing the socket so that the receiver thread exits rather than looping
		// on errors.
		mShouldRun = false;
		if (mToServiceSocket == null) {
			return;
		}
		try {
			mToServiceSocket.close();
		} catch (IOException e) {
			Log.d(TAG, "", e);
		}
	}
}
