/*
 * Connects an app to a separate service app through broadcasts. Each outgoing message goes out as
 * a serializable extra on a COMMAND broadcast. Replies come back as RESPONSE, EXCEPTION, EVENT or
 * CONTROL broadcasts to one receiver that runs on a dedicated handler thread. Responses and
 * exceptions are matched to callbacks by the message's internal id. Events go to registered
 * listeners, and connect and disconnect events update the device manager around that dispatch.
 * Control messages finish device negotiation, report disconnects to initialization callbacks and
 * start streaming controllers for fast listeners.
 */
package com.jalbebex.bladerunner.communicator;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.jalbebex.bladerunner.ClientConfigConstants;
import com.jalbebex.bladerunner.model.device.BladeRunnerDevice;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.model.device.RemoteBladeRunnerDevice;
import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.EventListener;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageCallback;
import com.jalbebex.bladerunner.protocol.OutgoingMessage;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerCapableDevicesResponse;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerServiceInfoRequest;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerServiceInfoResponse;
import com.jalbebex.bladerunner.protocol.control.BladerunnerCapableDevicesRequest;
import com.jalbebex.bladerunner.protocol.control.BladerunnerConnectedEvent;
import com.jalbebex.bladerunner.protocol.control.BladerunnerDisconnectedEvent;
import com.jalbebex.bladerunner.protocol.control.BluetoothNotEnabledException;
import com.jalbebex.bladerunner.protocol.control.ConnectToDeviceCommand;
import com.jalbebex.bladerunner.protocol.control.PortReadyEvent;
import com.jalbebex.bladerunner.protocol.control.RegisterForCustomButtonEvent;
import com.jalbebex.bladerunner.protocol.control.UnregisterForCustomButtonEvent;
import com.jalbebex.bladerunner.protocol.event.ConnectedDeviceEvent;
import com.jalbebex.bladerunner.protocol.event.DisconnectedDeviceEvent;
import com.jalbebex.bladerunner.protocol.negotiation.MetaDataIncomingMessage;
import com.jalbebex.bladerunner.protocol.utility.StreamingController;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process-wide singleton obtained through getInstance. Its lifecycle methods must be paired so the
 * shared receiver is unregistered only when the last user pauses.
 */
public class BladeRunnerCommunicator {
    /**
     * Set in the constructor from the application context's package name and overwritten if
     * another instance is ever built.
     */
    public static String sPackageName;

    /**
     * Sets the device used by the overloads of execute and executeWithStreaming that take no
     * device; those overloads throw RuntimeException until this has been called.
     */
    public void setTargetBluetoothDevice(BladeRunnerDevice targetBluetoothDevice) {
        this.mTargetDevice = targetBluetoothDevice;
    }

    /**
     * Receives events over the streaming path. processControl attaches a StreamingController when
     * the matching PortReadyEvent arrives.
     */
    public static abstract class FastEventListener {
        private StreamingController mStreamingController;

        public abstract void onEventReceived(Event event);
        public void setStreamingController(StreamingController streamingController) {
            mStreamingController = streamingController;
        }

        /**
         * Does nothing until setStreamingController has run; after that it tells the controller
         * that this listener has stopped.
         */
        public void stopListening() {
            if (mStreamingController != null) {
                mStreamingController.listenerStopped(this);
            }
        }
    }

    public static final String TAG = BladeRunnerCommunicator.class.getSimpleName();

    /**
     * Created lazily inside the synchronized getInstance, so only one instance is built even when
     * threads race.
     */
    private static BladeRunnerCommunicator instance;
    private Context mContext;

    /**
     * Callbacks keyed by outgoing internal id. execute puts them, and processResponse removes them
     * after onSuccess; processException does not remove them.
     */
    private Map<Integer, MessageCallback> mOutgoingMessageCallbackMap;
    private Set<EventListener> mEventListenersList;
    /**
     * True only while processEvent is dispatching. unregisterEventListener reads it just to log a
     * removal made mid-dispatch.
     */
    private volatile boolean mEventsAreBeingProcessed;
    /**
     * Replaced with a new set by each capable-devices response and null until the first one
     * arrives.
     */
    private Set<BluetoothDevice> mBladerunnerCapableDevices;
    /**
     * Set by registerForCustomButtonEvent; execute reads it to build the sender component of a
     * RegisterForCustomButtonEvent.
     */
    private String mCustomButtonClassName;

    private BroadcastReceiver mBroadcastReceiver;
    /**
     * One route-filtering listener per device, added by initialize and removed by close. Unlike
     * most maps here, it is a plain HashMap.
     */
    private Map<BladeRunnerDevice, EventListener> mDeviceConnectedEventListeners;
    /**
     * Initialization callbacks keyed by device. Metadata control messages notify them, and a
     * disconnect notifies and then removes them.
     */
    private Map<BladeRunnerDevice, InitializationCallback> mInitializationCallbackMap;

    private Handler mHandler;
    /**
     * Count of onResume calls minus onPause calls. The receiver is unregistered when it drops back
     * to zero.
     */
    private int mUserCounter;

    /**
     * Fast listeners keyed by the streaming command's bladerunner message id; processControl looks
     * this map up with a PortReadyEvent's internal id.
     */
    private Map<Integer, FastEventListener> mIdToFastEventListenerMap;
    private Set<StreamingController> mStreamingControllerSet;
    /**
     * False from the time a listener is added in executeWithStreaming until a StreamingController
     * has been started for it, which stops a second controller being started.
     */
    private Map<FastEventListener, Boolean> mIsFastEventListenerAlreadyRegistredMap;

    private IntentFilter mIntentFilter;

    private BladeRunnerDevice mTargetDevice;

    /**
     * Receives the application context from getInstance, so the singleton does not keep the
     * calling component alive.
     */
    private BladeRunnerCommunicator(Context context) {
        this.mContext = context;
        mOutgoingMessageCallbackMap = new ConcurrentHashMap<Integer, MessageCallback>();
        mEventListenersList = new CopyOnWriteArraySet<EventListener>();
        mDeviceConnectedEventListeners = new HashMap<BladeRunnerDevice, EventListener>();
        mInitializationCallbackMap = new ConcurrentHashMap<BladeRunnerDevice, InitializationCallback>();
        mIdToFastEventListenerMap = new ConcurrentHashMap<Integer, FastEventListener>();
        mStreamingControllerSet = new CopyOnWriteArraySet<StreamingController>();
        mIsFastEventListenerAlreadyRegistredMap = new ConcurrentHashMap<FastEventListener, Boolean>();
        // The receiver's class also serves as the sender component for every outgoing message
        // except custom button registration.
        mBroadcastReceiver = new BladerunnerResponseReceiver();
        mUserCounter = 0;
        // The four actions the receiver handles. Outgoing messages use a fifth action, COMMAND.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.jalbebex.bladerunner.RESPONSE");
        mIntentFilter.addAction("com.jalbebex.bladerunner.EXCEPTION");
        mIntentFilter.addAction("com.jalbebex.bladerunner.EVENT");
        mIntentFilter.addAction("com.jalbebex.bladerunner.CONTROL");
        // A dedicated looper lets onResume register the receiver with mHandler, so onReceive runs
        // off the main thread. The thread is started before getLooper is called.
        HandlerThread t = new HandlerThread("ReceiverHandler");
        t.start();
        sPackageName = context.getApplicationContext().getPackageName();
        mHandler = new Handler(t.getLooper());
    }

    /**
     * Later calls ignore their context argument and return the instance built by the first call.
     */
    public static synchronized BladeRunnerCommunicator getInstance(Context context) {
        if (instance == null) {
            instance = new BladeRunnerCommunicator(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Sends one message. If Bluetooth is disabled, the callback fails at once and nothing is sent.
     * If there is no default adapter, the check is skipped and the message is sent anyway.
     * targetDevice must be non-null because its Bluetooth device and route are read.
     */
    public void execute(final OutgoingMessage outgoingMessage, BladeRunnerDevice targetDevice, final MessageCallback responseCallback) {
        if (BluetoothAdapter.getDefaultAdapter() != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Log.e(TAG, "Bluetooth not enabled!");
            if (responseCallback != null) {
                responseCallback.onFailure(new BluetoothNotEnabledException());
            }
            return;
        }
        // Stored before the broadcast so that a fast reply handled on the receiver thread finds
        // it. With a null callback, the reply is only logged.
        if (responseCallback != null) {
            mOutgoingMessageCallbackMap.put(outgoingMessage.getInternalId(), responseCallback);
        }

        // Registration for the custom button names the app's own receiver class as sender, so
        // mCustomButtonClassName must already be set; registerForCustomButtonEvent sets it just
        // before sending.
        if (outgoingMessage instanceof RegisterForCustomButtonEvent) {
            ComponentName senderComponent = new ComponentName(mContext, mCustomButtonClassName);
            outgoingMessage.setSenderComponent(senderComponent);
        }
        else {
            ComponentName senderComponent = new ComponentName(mContext, mBroadcastReceiver.getClass());
            outgoingMessage.setSenderComponent(senderComponent);
        }

        outgoingMessage.setTargetDevice(targetDevice.getBluetoothDevice());
        Log.d(TAG, "Setting outgoing message route to: " + targetDevice.getRouteToDevice());
        outgoingMessage.setRoute(targetDevice.getRouteToDevice());
        if (targetDevice instanceof RemoteBladeRunnerDevice) {
            outgoingMessage.setRoute(targetDevice.getRouteToDevice());
        }

        Log.d(TAG, "Sending: " + outgoingMessage.getName() + " with InternalId: " + outgoingMessage.getInternalId());
        // The whole message travels as a serializable extra under COMMAND_EXTRA, to whatever
        // receivers the service app registers for this action.
        Intent i = new Intent("com.jalbebex.bladerunner.COMMAND");
        i.putExtra("COMMAND_EXTRA", outgoingMessage);
        mContext.sendBroadcast(i);
    }

    /**
     * checkInstalledBladeRunnerVersion compares the service's reported version with this value for
     * exact equality.
     */
    public int getMinimumBladeRunnerServiceVersion() {
        return ClientConfigConstants.sMinSdkServiceVersionNumber;
    }

    /**
     * Uses the device from setTargetBluetoothDevice and throws if none has been set.
     */
    public void execute(final OutgoingMessage outgoingMessage, MessageCallback responseCallback) {
        if (mTargetDevice == null) {
            Log.e(TAG, "Target device is null!");
            throw new RuntimeException("Target bladerunner device is null!");
        }
        execute(outgoingMessage, mTargetDevice, responseCallback);
    }

    /**
     * Sends a command whose events arrive over a fast streaming port. responseCallback must be
     * non-null, because it is called without a check when Bluetooth is off or the device is null.
     * Only Command messages reach execute; other non-null messages return without any broadcast.
     */
    public void executeWithStreaming(OutgoingMessage outgoingMessage, BladeRunnerDevice targetDevice, MessageCallback responseCallback, FastEventListener fastEventListener) {
        if (BluetoothAdapter.getDefaultAdapter() != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Log.e(TAG, "Bluetooth not enabled!");
            responseCallback.onFailure(new BluetoothNotEnabledException());
            return;
        }
        if (outgoingMessage != null) {
            Log.d(TAG, "Executing fast streaming request");
            Log.d(TAG, "Outgoing message: " + outgoingMessage.getClass().getSimpleName());

            if (targetDevice == null) {
                Log.e(TAG, "Null target device, calling failure callback with null value");
                // A null target device is reported as onFailure with a null exception, so
                // callbacks must accept a null argument.
                responseCallback.onFailure(null);
                return;
            }

            if (outgoingMessage instanceof Command) {
                // The command id is mapped to its CommandEnum, and a command that
                // StreamingController does not mark as fast-streaming makes this method throw
                // instead of sending.
                if (!StreamingController.doesCommandRequireFastStreaming(CommandEnum.getCommandEnumById(outgoingMessage.getBladerunnerMessageId()))) {
                    throw new RuntimeException("Command " + outgoingMessage.getClass().getSimpleName() + " does not require streaming");
                }

                // containsValue scans every entry, so a listener already stored under any command
                // id is not stored again and keeps its registered flag.
                if (!mIdToFastEventListenerMap.containsValue(fastEventListener)) {
                    mIsFastEventListenerAlreadyRegistredMap.put(fastEventListener, false);
                    // Keyed by the bladerunner message id rather than the internal id used for
                    // response callbacks.
                    mIdToFastEventListenerMap.put(outgoingMessage.getBladerunnerMessageId(), fastEventListener);
                    Log.d(TAG, "Putting fast event listener in map ");
                    Log.w(TAG, "Internal id in map " + outgoingMessage.getBladerunnerMessageId());
                }
                execute(outgoingMessage, targetDevice, responseCallback);
            }
        }
        else {
            throw new RuntimeException("Outgoing message is null!");
        }
    }

    /**
     * Uses the device from setTargetBluetoothDevice and throws if none has been set.
     */
    public void executeWithStreaming(OutgoingMessage outgoingMessage, MessageCallback responseCallback, FastEventListener fastEventListener) {
        if (mTargetDevice == null) {
            Log.e(TAG, "Target device is null!");
            throw new RuntimeException("Target bladerunner device is null!");
        }
        executeWithStreaming(outgoingMessage, mTargetDevice, responseCallback, fastEventListener);
    }

    /**
     * Each response gets its own new thread, so callbacks run off the receiver thread and in no
     * guaranteed order relative to each other.
     */
    private void processResponse(final IncomingMessage responseMessage) {
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                Log.d(TAG, "Processing message with internal ID: " + responseMessage.getInternalId() + " type: " + responseMessage.getType());

                final MessageCallback messageCallback = mOutgoingMessageCallbackMap.get(responseMessage.getInternalId());

                if (mOutgoingMessageCallbackMap.containsKey(responseMessage.getInternalId())) {
                    // A RuntimeException thrown by a service-info callback is logged. Any other
                    // callback that throws ends the thread before the map entry is removed.
                    if (responseMessage instanceof BladeRunnerServiceInfoResponse) {
                        try {
                            messageCallback.onSuccess(responseMessage);
                        } catch (RuntimeException e) {
                            Log.e(TAG, "Blade runner service version does not match with Client SDK version", e);
                        }
                    } else {
                        messageCallback.onSuccess(responseMessage);

                    }
                    // Removing the entry after success means a second response with the same id is
                    // only logged.
                    mOutgoingMessageCallbackMap.remove(responseMessage.getInternalId());
                }
                else {
                    Log.d(TAG, "Invalid id or no callback required: " + responseMessage.getInternalId());
                }
            }
        };
        t.start();
    }

    /**
     * Runs on a new thread like processResponse, but the callback stays in the map after
     * onFailure.
     */
    private void processException(final BladerunnerException exception) {
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                Log.d(TAG, "Processing exception with internal ID: " + exception.getInternalId());
                if (mOutgoingMessageCallbackMap.containsKey(exception.getInternalId())) {
                    mOutgoingMessageCallbackMap.get(exception.getInternalId()).onFailure(exception);
                }
                else {
                    Log.d(TAG, "Invalid id received or no callback required: " + exception.getInternalId());
                }
            }
        };
        t.start();
    }

    /**
     * Synchronized on the instance and called on the receiver thread. A ConnectedDeviceEvent
     * reaches the device manager before any listener, so listeners run after the manager has been
     * told of the new device.
     */
    private synchronized void processEvent(Event event) {
        // The flag only produces a log line; a new event is still dispatched.
        if (mEventsAreBeingProcessed) {
            Log.e(TAG, "New event before the last one was processed!");
        }
        mEventsAreBeingProcessed = true;

        if (event instanceof ConnectedDeviceEvent) {
            processNetworkEvent(event);
        }

        // CopyOnWriteArraySet iterates a snapshot, so listeners added or removed during dispatch
        // cause no ConcurrentModificationException and take effect from the next event.
        // Re-entering synchronized methods from a listener works because the lock is reentrant.
        for (EventListener listener : mEventListenersList) {
            listener.onEventReceived(event);
        }
        // a disconnected device leaves the tree only after the listeners have been told of it
        if (event instanceof DisconnectedDeviceEvent) {
            processNetworkEvent(event);
        }
        mEventsAreBeingProcessed = false;
    }

    /**
     * Forwards connect and disconnect events to the device manager singleton; other event types
     * are ignored.
     */
    private synchronized void processNetworkEvent(Event eventMessage) {

        if (eventMessage instanceof ConnectedDeviceEvent) {
            ConnectedDeviceEvent event = (ConnectedDeviceEvent) eventMessage;
            Log.d(TAG, "Route: " + event.getRoute());
            Log.d(TAG, "Port: " + event.getAddress());
            BladeRunnerDeviceManager.getInstance().connectedEvent(event);
        }
        if (eventMessage instanceof DisconnectedDeviceEvent) {
            DisconnectedDeviceEvent event = (DisconnectedDeviceEvent) eventMessage;
            BladeRunnerDeviceManager.getInstance().disconnectedEvent(event);
        }
    }

    /**
     * Handles up to four control message types through separate instanceof checks. A null message
     * matches none of them and is ignored.
     */
    private synchronized void processControl(IncomingMessage message) {
        if (message instanceof MetaDataIncomingMessage) {
            MetaDataIncomingMessage metaDataMessage = (MetaDataIncomingMessage) message;
            Log.i(TAG, "Received metadata from: " + metaDataMessage.getRoute() + " over device: " + metaDataMessage.getTargetDevice().getAddress());
            // The device is found by Bluetooth device plus route; if the manager has none, the
            // metadata is dropped and no callback runs.
            BladeRunnerDevice device = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(message.getTargetDevice(), message.getRoute());
            if (device == null) {
                Log.e(TAG, "Device manager couldn't find device!");
                return;
            }
            device.setSupportedSettings(metaDataMessage.getSupportedSettings());
            device.setSupportedCommands(metaDataMessage.getSupportedCommands());
            device.setSupportedEvents(metaDataMessage.getSupportedEvents());
            device.setEligiblePorts(metaDataMessage.getEligiblePorts());
            // This is the flag that initialize returns, and it is set before the callback is
            // notified.
            device.setNegotiationComplete(true);
            // The callback stays registered after completion and is removed only on a disconnect.
            if (mInitializationCallbackMap.get(device) != null) {
                mInitializationCallbackMap.get(device).onInitializationComplete(device);
            }
        }
        if (message instanceof BladerunnerConnectedEvent) {
            Log.e(TAG, "Bladerunner connected to: " + message.getTargetDevice().getAddress());
        }
        if (message instanceof BladerunnerDisconnectedEvent) {
            // Looked up by Bluetooth device alone, without a route.
            BladeRunnerDevice disconnectedDevice = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(message.getTargetDevice());
            if (mInitializationCallbackMap.get(disconnectedDevice) != null) {
                mInitializationCallbackMap.get(disconnectedDevice).onDeviceDisconnected(disconnectedDevice);
                mInitializationCallbackMap.remove(disconnectedDevice); // no need to hold a ref
            }
            Log.e(TAG, "Bladerunner disconnected from: " + message.getTargetDevice().getAddress());
        }
        if (message instanceof PortReadyEvent) {
            Log.d(TAG, "Got port ready event! Port: " + ((PortReadyEvent) message).getPort());
            final PortReadyEvent portReady = (PortReadyEvent) message;
            // The port-ready internal id is matched against the command ids stored by
            // executeWithStreaming.
            final FastEventListener fastEventListener = mIdToFastEventListenerMap.get(portReady.getInternalId());
            Log.d(TAG, "Internal id of port ready event: " + portReady.getInternalId());
            if (fastEventListener != null) {
                // Unboxing is fine here because executeWithStreaming adds the flag whenever it
                // adds a listener to the id map.
                if (!mIsFastEventListenerAlreadyRegistredMap.get(fastEventListener)) {
                    // The controller is given to the listener before it starts, so stopListening
                    // reaches it as soon as streaming begins.
                    final StreamingController controller = new StreamingController();
                    fastEventListener.setStreamingController(controller);
                    controller.startListeningOnPort(fastEventListener, portReady.getPort(), portReady.getNonce());
                    mIsFastEventListenerAlreadyRegistredMap.put(fastEventListener, true);
                }
                else {
                    Log.e(TAG, "Fast event listener is already registered for this event!");
                }
            }
            else {
                Log.i(TAG, "No fast receiver registered for this event!");
            }
        }
    }

    /**
     * Asks the package manager for receivers of the COMMAND action and throws when the list is
     * empty; each package found is logged.
     */
    private void checkDoesBladeRunnerServiceExist() throws RuntimeException {
        Intent i = new Intent("com.jalbebex.bladerunner.COMMAND", null);
        List<ResolveInfo> broadcastReceivers = mContext.getPackageManager().queryBroadcastReceivers(i, 0);
        final StringBuffer bladerunnerAppsStringBuffer = new StringBuffer();
        if (broadcastReceivers.isEmpty()) {
            throw new RuntimeException("Blade ruunner service is not found");
        }
        for (ResolveInfo info : broadcastReceivers) {
            Log.e(TAG, "Blade runner packages: " + info.activityInfo.packageName);
            bladerunnerAppsStringBuffer.append("Bladerunner services:\n");
            bladerunnerAppsStringBuffer.append(info.activityInfo.packageName + "\n");
        }
    }

    /**
     * A missing service is only logged, and the receiver is still registered with mHandler so its
     * callbacks run on the handler thread.
     */
    public void onResume() {
        Log.d(TAG, "onResume");
        try {
            checkDoesBladeRunnerServiceExist();
        } catch (RuntimeException e) {
            Log.e(TAG, "Blade runner service is not found", e);
        }

        mContext.registerReceiver(mBroadcastReceiver, mIntentFilter, null, mHandler);
        mUserCounter++;
        Log.d(TAG, "onResume Receiver: " + mUserCounter);
    }

    /**
     * Must pair with an earlier onResume; the receiver is unregistered only when the count returns
     * exactly to zero.
     */
    public void onPause() {
        mUserCounter--;
        Log.d(TAG, "onPause: Receiver " + mUserCounter);
        if (mUserCounter == 0) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Same as onResume, so it must be balanced by onDestroy or onPause.
     */
    public void onCreate() {
        Log.d(TAG, "onCreate");
        onResume();
    }

    /**
     * Same as onPause.
     */
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        onPause();
    }

    /**
     * Fire and forget: with a null callback, the reply is only logged.
     */
    public void connectToDeviceImmediately(BladeRunnerDevice targetDevice) {
        execute(new ConnectToDeviceCommand(), targetDevice, null);
    }

    /**
     * Blocks until the service answers the request for BladeRunner capable devices.
     *
     * @return Returns the capable devices reported by the service.
     */
    @Deprecated
    public Set<BluetoothDevice> getBladerunnerCapableDevicesBlocking() {
        // Both callback paths count the latch down, so await returns after success, failure or
        // interrupt. The reply needs the receiver's handler thread, so this must not be called on
        // that thread.
        final CountDownLatch lock = new CountDownLatch(1);
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        // The request goes to the device the manager returns for this fixed address;
        // getBladerunnerCapableDevices and checkInstalledBladeRunnerVersion use the same address.
        BluetoothDevice dummyFallbackBluetoothDevice = ba.getRemoteDevice("00:43:A8:23:10:F0");
        BladeRunnerDevice discoveryManagerContainer = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(dummyFallbackBluetoothDevice);
        execute(new BladerunnerCapableDevicesRequest(), discoveryManagerContainer, new MessageCallback() {
            @Override
            public void onSuccess(IncomingMessage message) {
                if (message instanceof BladeRunnerCapableDevicesResponse) {
                    mBladerunnerCapableDevices = new HashSet<BluetoothDevice>();
                    for (BluetoothDevice addr: ((BladeRunnerCapableDevicesResponse)message).getBladerunnerCapableDevicesAddressSet()) {
                        Log.d(TAG, "BR Capable: " + addr);
                        mBladerunnerCapableDevices.add(addr);
                    }
                }
                lock.countDown();
            }
            @Override
            public void onFailure(BladerunnerException exception) {
                Log.e(TAG, "Could not retrieve bladerunner capable devices");
                lock.countDown();
            }
        });
        try {
            lock.await();
        } catch (InterruptedException e) {
            Log.d(TAG, "", e);
        }
        // Returns the shared field. It may be null, or the result of an earlier call, if no
        // capable-devices response came back this time.
        return mBladerunnerCapableDevices;
    }

    public static abstract class CapableDevicesCallback {
        public abstract void onCapableDevicesReceived(Set<BluetoothDevice> bladerunner_capable_devices);
        public abstract void failure();
    }

    /**
     * Asynchronous form of the blocking query. A success carrying another message type calls
     * neither callback method, and devices without a UUID are only logged.
     */
    public void getBladerunnerCapableDevices(final CapableDevicesCallback callback) {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice dummyFallbackBluetoothDevice = ba.getRemoteDevice("00:43:A8:23:10:F0");
        BladeRunnerDevice discoveryManagerContainer = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(dummyFallbackBluetoothDevice);
        execute(new BladerunnerCapableDevicesRequest(), discoveryManagerContainer, new MessageCallback() {
            @Override
            public void onSuccess(IncomingMessage message) {
                if (message instanceof BladeRunnerCapableDevicesResponse) {
                    mBladerunnerCapableDevices = new HashSet<BluetoothDevice>();
                    for (BluetoothDevice addr: ((BladeRunnerCapableDevicesResponse)message).getBladerunnerCapableDevicesAddressSet()) {
                        Log.d(TAG, "BR Capable: " + addr);
                        mBladerunnerCapableDevices.add(addr);
                    }

                    // TODO: do something with this
                    for (BluetoothDevice addr: ((BladeRunnerCapableDevicesResponse)message).getDevicesWithoutUuidAddressSet()) {
                        Log.d(TAG, "Device without uuid: " + addr);
                    }
                    // The callback receives the shared field itself; a later response replaces it
                    // with a new set rather than changing this one.
                    callback.onCapableDevicesReceived(mBladerunnerCapableDevices);
                }
            }
            @Override
            public void onFailure(BladerunnerException exception) {
                Log.e(TAG, "Could not retrieve bladerunner capable devices");
                callback.failure();
            }
        });
    }

    /**
     * Runs on the handler thread. Responses and exceptions are handed to new threads, while events
     * and control messages are processed inline under the instance lock.
     */
    private class BladerunnerResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "Received: " + action);
            if (action.equals("com.jalbebex.bladerunner.RESPONSE")) {
                IncomingMessage response =  (IncomingMessage) intent.getSerializableExtra("RESPONSE_EXTRA");
                processResponse(response);
            }
            if (action.equals("com.jalbebex.bladerunner.EVENT")) {
                Event event =  (Event) intent.getSerializableExtra("EVENT_EXTRA");
                processEvent(event);
            }
            if (action.equals("com.jalbebex.bladerunner.CONTROL")) {
                Log.d(TAG, "Control response!");
                IncomingMessage controlResponse =  (IncomingMessage) intent.getSerializableExtra("CONTROL_EXTRA");
                if (controlResponse != null) {
                    Log.d(TAG, "Control response: " + controlResponse.getClass().getSimpleName());
                }
                // A missing extra is passed on as null, and processControl then matches no type.
                processControl(controlResponse);
            }
            if (action.equals("com.jalbebex.bladerunner.EXCEPTION")) {
                BladerunnerException exception =  (BladerunnerException) intent.getSerializableExtra("EXCEPTION_EXTRA");
                processException(exception);
            }
        }
    }

    /**
     * Set semantics: adding a listener that equals one already present changes nothing and only
     * logs.
     */
    public synchronized void registerEventListener(EventListener listener) {
        if (mEventListenersList.add(listener)) {
            Log.d(TAG, "Adding! Num of event listeners: " + mEventListenersList.size());
        }
        else {
            Log.d(TAG, "Same Object!!!! Num of event listeners: " + mEventListenersList.size());
        }
    }

    /**
     * A listener removed during dispatch still gets the current event, because that loop iterates
     * a snapshot.
     */
    public synchronized void unregisterEventListener(EventListener listener) {
        if (mEventsAreBeingProcessed) {
            Log.d(TAG, "Removing listener during event dispatch");
        }
        mEventListenersList.remove(listener);
        Log.d(TAG, "Removing! Num of event listeners: " + mEventListenersList.size());
    }

    /**
     * processControl calls onInitializationComplete and onDeviceDisconnected; the route listener
     * built in initialize calls the two remote-device methods.
     */
    public static abstract class InitializationCallback {
        public abstract void onRemoteDeviceDiscovered(BladeRunnerDevice deviceAdapter);
        public abstract void onInitializationComplete(BladeRunnerDevice deviceAdapter);
        public abstract void onDeviceDisconnected(BladeRunnerDevice deviceAdapter);
        public abstract void onRemoteDeviceDisconnected(BladeRunnerDevice deviceAdapter);
    }

    /**
     * Stores the callback before sending the connect command, so metadata arriving early finds it.
     * Returns the device's negotiation flag as it stands now; when that is false, completion is
     * reported later through onInitializationComplete.
     */
    public boolean initialize(final BladeRunnerDevice device, final InitializationCallback callback) {
        // Trigger registration
        final ConnectToDeviceCommand connectToDeviceCommand = new ConnectToDeviceCommand();
        mInitializationCallbackMap.put(device, callback);
        execute(connectToDeviceCommand, device, new MessageCallback(){

            @Override
            public void onSuccess(final IncomingMessage message) {
            }

            @Override
            public void onFailure(BladerunnerException exception) {
            }
        });

        // Listen for remote devices connecting to or disconnecting from this device
        EventListener connectEventListener = new EventListener() {

            @Override
            public void onEventReceived(Event event) {
                // Events for other routes are ignored; getRoute must be non-null because equals is
                // called on it.
                if (!event.getRoute().equals(device.getRouteToDevice())) {
                    return;
                }
                if (event instanceof ConnectedDeviceEvent) {
                    Log.w(TAG, "Connected device: " + ((ConnectedDeviceEvent) event).getAddress());
                    // By now processEvent has already passed this connect event to the device
                    // manager.
                    BladeRunnerDevice newSlaveDevice = device.getDeviceAtPort(((ConnectedDeviceEvent) event).getAddress());
                    if (callback != null) {
                        callback.onRemoteDeviceDiscovered(newSlaveDevice);
                    }
                }
                if (event instanceof DisconnectedDeviceEvent) {
                    Log.w(TAG, "Disconnected device: " + ((DisconnectedDeviceEvent)event).getAddress());
                    BladeRunnerDevice disconnectedBladeRunnerDevice = device.getDeviceAtPort(((DisconnectedDeviceEvent)event).getAddress());
                    // Listeners run before processEvent passes a disconnect to the device manager,
                    // so the device can still be found here.
                    if (disconnectedBladeRunnerDevice == null) {
                        Log.e(TAG, "Could not find disconnected device! Not calling onDeviceDisconnected!");
                        return;
                    }
                    if (callback != null) {
                        callback.onRemoteDeviceDisconnected(disconnectedBladeRunnerDevice);
                    }
                }
            }
        };
        // close uses this map to find and unregister the listener again.
        mDeviceConnectedEventListeners.put(device, connectEventListener);
        registerEventListener(connectEventListener);
        return device.isNegotiationComplete();
    }

    /**
     * Unregisters only the route listener; any initialization callback for the device stays until
     * a disconnect control message arrives.
     */
    public void close(BladeRunnerDevice host) {
        EventListener listener = mDeviceConnectedEventListeners.remove(host);
        if (listener != null) {
            unregisterEventListener(listener);
        }
    }

    public static abstract class BladeRunnerInformationCallback {
        public abstract void onVersionNumberMatching(BladeRunnerServiceInfoResponse message);
        public abstract void onDifferentVersionNumber(BladeRunnerServiceInfoResponse message, int minVersionNumber);
    }

    /**
     * Equal versions call onVersionNumberMatching, and any other value calls
     * onDifferentVersionNumber. A failure, or a success carrying another message type, calls
     * neither callback.
     */
    public void checkInstalledBladeRunnerVersion(final BladeRunnerInformationCallback callback) {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice dummyFallbackBluetoothDevice = ba.getRemoteDevice("00:43:A8:23:10:F0");
        BladeRunnerDevice discoveryManagerContainer = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(dummyFallbackBluetoothDevice);
        execute(new BladeRunnerServiceInfoRequest(), discoveryManagerContainer, new MessageCallback() {
            @Override
            public void onSuccess(IncomingMessage message) {
                if (message instanceof BladeRunnerServiceInfoResponse) {
                    if (((BladeRunnerServiceInfoResponse) message).getBladeRunnerVersion() == getMinimumBladeRunnerServiceVersion()) {
                        Log.i(TAG, "Client sdk version and BladeRunner service version are same.");
                        callback.onVersionNumberMatching((BladeRunnerServiceInfoResponse) message);
                    }
                    else {
                        callback.onDifferentVersionNumber((BladeRunnerServiceInfoResponse) message, getMinimumBladeRunnerServiceVersion());
                        Log.i(TAG, "Client sdk version does not match with BladeRunner service version.");
                    }
                }
            }

            @Override
            public void onFailure(BladerunnerException exception) {
                Log.e(TAG, "Retrieveing information failed!");
            }
        });
    }

    /**
     * Waits up to millis or until notified on the same object; by Object.wait rules, zero waits
     * without a time limit. An interrupt is logged and ends the wait.
     */
    private void waitOn(Object lock, long millis) {
        synchronized (lock) {
            try {
                lock.wait(millis);
            } catch (InterruptedException e) {
                Log.d(TAG, "", e);
            }
        }
    }

    public void registerForCustomButtonEvent(Class broadcastReceiverClass) {
        // Set before execute runs, because execute reads it to name the sender component. This
        // uses the default target device and throws if none has been set.
        mCustomButtonClassName = broadcastReceiverClass.getName();
        execute(new RegisterForCustomButtonEvent(), new MessageCallback() {
            @Override
            public void onSuccess(IncomingMessage message) {
                Log.d(TAG, "Registration for custom button event: success");
            }

            @Override
            public void onFailure(BladerunnerException exception) {
                Log.d(TAG, "Registration for custom button event: failed");
            }
        });
    }

    public void unregisterForCustomButtonEvent() {
        // The callbacks do nothing, but passing one still stores a map entry that a response
        // clears.
        execute(new UnregisterForCustomButtonEvent(), new MessageCallback() {
            @Override
            public void onSuccess(IncomingMessage message) {

            }

            @Override
            public void onFailure(BladerunnerException exception) {

            }
        });

    }
}
