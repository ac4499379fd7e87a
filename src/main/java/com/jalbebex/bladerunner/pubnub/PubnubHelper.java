/*
 * Bridges a PubNub channel and BladeRunner devices: JSON requests arriving on the channel are
 * turned into command or setting messages, sent to a device, and the reply, failure or any
 * unsolicited device event is published back as JSON on the same channel. Requests are mapped to
 * message classes by their hex Id, and their Parameters are copied onto the message's "m"-prefixed
 * fields by reflection; replies go the other way, reading those fields back into a Parameters
 * object. A "Metadata" control request is answered with the device's supported commands, settings,
 * events and ports. Local listeners receive short text notes of each step. initializePubnub must
 * run first, because it sets the channel, device, communicator and listener set that the other
 * methods use.
 */
package com.jalbebex.bladerunner.pubnub;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator;
import com.jalbebex.bladerunner.model.device.BladeRunnerDevice;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.EventListener;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageCallback;
import com.jalbebex.bladerunner.protocol.OutgoingMessage;
import com.jalbebex.bladerunner.protocol.SettingsResponse;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;
import com.pubnub.api.Callback;
import com.pubnub.api.Pubnub;
import com.pubnub.api.PubnubException;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PubnubHelper {
    private static final String TAG = "PubnubHelper";
    public enum ChannelType { PUBLISH, SUBSCRIBE }

    private static PubnubHelper _instance = null;
    /**
     * Lazily created on the first call; every later call, including the ones inside the publish
     * methods, returns this same object.
     */
    public static PubnubHelper getInstance() {
        if (_instance == null) {
            _instance = new PubnubHelper();
        }
        return _instance;
    }

    /**
     * The single client for this helper; every subscribe, unsubscribe, presence, time and publish
     * call in the class goes through it.
     */
    private Pubnub mPubnub = new Pubnub(
            "YOUR_PUBLISH_KEY",
            "YOUR_SUBSCRIBE_KEY",
            "YOUR_SECRET_KEY",
            "", // cipher key
            true // SSL on
    );

    public Pubnub getPubnub() {
        return mPubnub;
    }

    /**
     * Both where requests arrive and where replies are published, because it comes from the
     * subscribe-channel preference. The helper therefore hears its own output, which the Type
     * filter in executeRemoteBladerunnerRequest drops.
     */
    private String mChannel;

    public String getChannel() {
        return mChannel;
    }

    private BladeRunnerCommunicator mBladeRunnerCommunicator;

    /**
     * Used only to answer metadata requests. The device that executes a request is chosen
     * separately for each request in executeRemoteBladerunnerRequest.
     */
    private BladeRunnerDevice mBladeRunnerDevice;

    private EventListener mEventListener;

    /**
     * Sets up the shared state: the subscription, the listener set, the publish channel, the
     * resumed communicator and an event listener that republishes device events.
     */
    public void initializePubnub(Context context, BladeRunnerDevice bladeRunnerDevice) {
        mBladeRunnerDevice = bladeRunnerDevice;
        subscribeForEvents(context, Preferences.getSubscribeChannel(context));
        // A fresh set on each call, so listeners added before a repeated initialization are
        // dropped.
        mPubNubEventCallbackSet = new HashSet<PubNubEventCallback>();

        mChannel = Preferences.getSubscribeChannel(context);

        mBladeRunnerCommunicator = BladeRunnerCommunicator.getInstance(
                context);
        // Paired with the onPause call in shutdownPubnub.
        mBladeRunnerCommunicator.onResume();

        // Unsolicited device events are published with no InternalId and an execution time of 0,
        // so their AdditionalData carries only ResponseReceivedAt.
        mEventListener = new EventListener() {
            @Override
            public void onEventReceived(Event event) {
                publishBladerunnerResponse(event, null, 0, System.currentTimeMillis());
                publishToListeners("Event! " + event.getClass().getSimpleName());
            }
        };

        mBladeRunnerCommunicator.registerEventListener(mEventListener);
    }

    /**
     * Pauses the communicator and leaves the subscribe channel, which is read from preferences
     * again rather than taken from mChannel.
     */
    public void shutdownPubnub(Context context) {
        mBladeRunnerCommunicator.onPause();
        final Hashtable args = new Hashtable(1);
        args.put("channel", Preferences.getSubscribeChannel(context));
        mPubnub.unsubscribe(args);
    }

    /**
     * Incoming JSON objects are either dispatched as BladeRunner requests or, when ControlRequest
     * is "Metadata", answered with device metadata. Anything that is not a JSONObject is only
     * logged.
     */
    public void subscribeForEvents(final Context context, final String channel) {
        Log.d(TAG, "Subscribing to channel: " + channel);
        final Hashtable args = new Hashtable(1);
        args.put("channel", channel);
        try{
            getPubnub().subscribe(args, new Callback() {
                @Override
                public void connectCallback(String channel, Object message) {
                    Log.d(TAG, "subscription connected - " + channel);
                }

                @Override
                public void disconnectCallback(String channel, Object message) {
                    Log.d(TAG, "subscription disconnected - "+channel );
                }

                @Override
                public void reconnectCallback(String channel, Object message) {
                    Log.d(TAG, "subscription reconnected - " + channel);
                }

                @Override
                public void successCallback(String channel, Object response) {
                    if (response instanceof JSONObject) {
                        Log.d(TAG, "subscription success - " + channel + " " + response.toString());
                        // optString returns an empty string when ControlRequest is absent, so
                        // ordinary requests without that key take the execution path.
                        if (!((JSONObject) response).optString("ControlRequest").equals("Metadata")) {
                            executeRemoteBladerunnerRequest((JSONObject)response);
                        }
                        else {
                            // request for metadata
                            publishMetadata(mBladeRunnerDevice);
                        }
                    }
                    else {
                        Log.w(TAG, "not a json message");
                    }
                }

                @Override
                public void errorCallback(String channel, Object response) {
                    Log.e(TAG, "subscription error - "+channel+", "+response.toString());
                    // On a subscription error the only action is a server time request, whose
                    // success or failure is logged.
                    mPubnub.time(new Callback() {
                        @Override
                        public void successCallback(String channel, Object response) {
                            Log.e(TAG, " TIME REQUEST SUCCESS : " + response.toString());
                        }

                        @Override
                        public void errorCallback(String channel, Object response) {
                            Log.e(TAG, " TIME REQUEST FAILURE : " + response.toString());
                        }
                    });
                }
            });
        }catch(PubnubException e){
            Log.d(TAG, "", e);
        }

    }

    /**
     * Watches presence on the PUBLISH-type channel from preferences; joins, leaves and errors are
     * only logged.
     */
    public void subscribeForPresence(final Context context) {
        try {
            getPubnub().presence(Preferences.getChannel(context, ChannelType.PUBLISH), new Callback() {
                @Override
                public void successCallback(String channel, Object message) {
                    Log.d(TAG+"-presence", message.toString());
                }

                @Override
                public void errorCallback(String channel, Object error) {
                    Log.d(TAG+"-presence", channel + " : " + error.toString());
                }
            });
        } catch (PubnubException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes the id with "plt-test-"; the ChannelType argument does not change the result. For
     * example, id "1449" gives "plt-test-1449".
     */
    public static String createChannel(final String channelId, final ChannelType channel) {
        StringBuilder val = new StringBuilder(new StringBuilder("plt-test-").append(channelId).toString());
        return val.toString();

    }

    public static String createRandomChannelId() {
        Random r = new Random();
        // nextFloat is in [0,1), so the product truncates to 0..898 and the id falls in
        // 1000..1898. For example, 0.5 gives 449, which yields "1449".
        int numbers = 1000 + (int)(r.nextFloat() * 899);
        String val = String.valueOf(numbers);
        return val;
    }

    public static String createRandomUniqueId() {
        Random r = new Random();
        // Same scheme with a wider span: the result is a seven-digit string from 1000000 up to
        // below 1900000.
        int numbers = 1000000 + (int)(r.nextFloat() * 899999);
        String val = String.valueOf(numbers);
        return val;
    }

    /**
     * Builds "plt-" followed by a number in 1000..1898, using the same formula as
     * createRandomChannelId.
     */
    public String createRandomChannel() {
        String val = "plt-";
        Random r = new Random();
        int numbers = 1000 + (int)(r.nextFloat() * 899);
        val += String.valueOf(numbers);
        return val;
    }

    /**
     * Receives the plain-text status strings produced by publishToListeners, such as "Execution
     * requested! ..." and "Event! <class>".
     */
    public static abstract class PubNubEventCallback {
        public abstract void onPubNubEvent(String message);
    }

    private Set<PubNubEventCallback> mPubNubEventCallbackSet;

    /**
     * Valid only after initializePubnub has created the set. Adding the same instance twice keeps
     * a single entry.
     */
    public void addPubNubEventListener(PubNubEventCallback pubNubEventCallback) {
        mPubNubEventCallbackSet.add(pubNubEventCallback);
    }

    private void publishToListeners(String message) {
        for (PubNubEventCallback pubNubEventCallback : mPubNubEventCallbackSet) {
            pubNubEventCallback.onPubNubEvent(message);
        }
    }

    private static final String COMMAND_PACKAGE_PREFIX = "com.jalbebex.bladerunner.protocol.command.";
    private static final String SETTING_PACKAGE_PREFIX = "com.jalbebex.bladerunner.protocol.event.";
    private static final String EVENT_PACKAGE_PREFIX = "com.jalbebex.bladerunner.protocol.setting.";

    public void executeRemoteBladerunnerRequest(JSONObject jsonObject) {
        Log.d(TAG, "Processing JSON request");
        String className = jsonObject.optString("Name");
        Log.d(TAG, "Name: " + className);
        String type = jsonObject.optString("Type");
        Log.d(TAG, "Type: " + type);
        String internalId = jsonObject.optString("InternalId");

        // These types are the ones this helper publishes itself (CommandResult, SettingsResponse,
        // Event, Exception, Metadata), so echoes of its own replies on the shared channel are
        // ignored here.
        if (type.contains("Response") || type.contains("Result") || type.contains("Event") || type.contains("Metadata") || type.contains("Exception")) {
            return;
        }

        String idString = jsonObject.optString("Id");
        // Parses the text after the first 'x' as hex: "0x0A1F" gives 2591. With no 'x', indexOf
        // returns -1, so the whole string is read as hex ("10" gives 16). An empty or non-hex Id
        // throws NumberFormatException, which is not caught here.
        Integer id = Integer.parseInt(idString.substring(idString.indexOf('x') + 1), 16);
        Log.d(TAG, "Id: " + id);
        publishToListeners("Execution requested! Name: " + className + " Type: " + type + " Id: " + idString);

        OutgoingMessage outgoingMessage = null;

        if (type.contains("Command")) {
            CommandEnum commandEnum = CommandEnum.getCommandEnumById(id);
            outgoingMessage = commandEnum.getInstance();
        }

        // A Type containing both "Command" and "Setting" ends up with the setting request, because
        // this check runs second and overwrites the command message.
        if (type.contains("Setting")) {
            SettingEnum settingEnum = SettingEnum.getSettingEnumById(id);
            outgoingMessage = settingEnum.getRequestInstance();
        }

        if (outgoingMessage == null) {
            Log.e(TAG, "Could not instantiate outgoing message!");
            return;
        }

        try {
            Class c = outgoingMessage.getClass();
            Log.d(TAG, "Request class:" + c.getSimpleName());

            // Without a Parameters object, the message is sent with the field values its enum
            // instance already holds.
            JSONObject jsonParametersObject = jsonObject.optJSONObject("Parameters");
            if (jsonParametersObject != null) {
                Iterator<String> iterator = jsonParametersObject.keys();

                Class<?>[] parameterClasses = new Class<?>[jsonParametersObject.length()];
                Object[] parameters = new Object[jsonParametersObject.length()];

                int i = 0;
                while (iterator.hasNext()) {
                    // m<ParameterName>
                    String parameterName = iterator.next();
                    // Maps a JSON key to a field name. For example, "audio_mode" becomes
                    // "audioMode" from convertNameToJavaVariable, then "maudioMode", and setCharAt
                    // turns it into "mAudioMode". A key that converts to an empty string makes
                    // setCharAt(1) throw StringIndexOutOfBoundsException.
                    StringBuffer stringBuffer = new StringBuffer("m" + convertNameToJavaVariable(parameterName));
                    stringBuffer.setCharAt(1, Character.toUpperCase(stringBuffer.charAt(1)));
                    Log.d(TAG, "Parameter: " + stringBuffer.toString());
                    // getDeclaredField searches only the message's own class, not its
                    // superclasses. A missing field throws NoSuchFieldException, which is caught
                    // below, so nothing is sent for that request.
                    Field field = c.getDeclaredField(stringBuffer.toString());
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    parameterClasses[i] = field.getType();
                    String parameterValue = jsonParametersObject.optString(parameterName);
                    parameters[i] = fieldParser(field.getType(), parameterValue);
                    Log.i(TAG, "Parameter: " + field.getName() + " value: "+fieldParser(field.getType(), parameterValue));
                    // The value is converted to the field's declared type by fieldParser. Types
                    // fieldParser does not handle yield null.
                    field.set(outgoingMessage, fieldParser(field.getType(), parameterValue));
                    i++;
                }
            }
            Log.d(TAG, "Constructed outgoing message: "+outgoingMessage.toString());

            final OutgoingMessage outgoingMessageFinal = outgoingMessage;
            // the last capable device found becomes the target
            BladeRunnerDevice mTargetDevice = null;
            // Runs before execute, so the request goes to whatever device the loop leaves
            // selected. If the list is empty, null is passed as the target.
            Iterator iterator = mBladeRunnerCommunicator.getBladerunnerCapableDevicesBlocking().iterator();
            while (iterator.hasNext()) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) iterator.next();
                Log.d(TAG, "Bladerunner capable: " + bluetoothDevice.getAddress() + " " + bluetoothDevice.getName());
                mTargetDevice = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(bluetoothDevice);
            }

            final String internalIdFinal = internalId;
            // startTime is taken just before execute. Both callbacks publish it as
            // CommandExecutedAt together with their own end time, and echo InternalId so the
            // requester can match the reply to its request.
            final long startTime = System.currentTimeMillis();
            mBladeRunnerCommunicator.execute(outgoingMessageFinal, mTargetDevice, new MessageCallback() {
                @Override
                public void onSuccess(IncomingMessage message) {
                    long endTime = System.currentTimeMillis();
                    publishToListeners("Successful execution! Message received: " + message.getClass().getSimpleName());
                    publishBladerunnerResponse(message, internalIdFinal, startTime, endTime);
                }

                @Override
                public void onFailure(BladerunnerException exception) {
                    long endTime = System.currentTimeMillis();
                    publishToListeners("Execution failed! Message received: " + exception.getClass().getSimpleName());
                    publishBladerunnerResponse(exception, internalIdFinal, startTime, endTime);
                }
            });
        } catch (NoSuchFieldException e) {
            Log.d(TAG, "", e);
        } catch (IllegalAccessException e) {
            Log.d(TAG, "", e);
        }
    }

    /**
     * Serializes a reply, failure or event into Name, Type, Route, Id, an optional InternalId,
     * AdditionalData timestamps and reflected Parameters, then publishes it on mChannel.
     */
    public void publishBladerunnerResponse(IncomingMessage incomingMessage, String internalId, long executionTime, long responseRecievedAt) {
        final Hashtable args = new Hashtable(2);
        final LinkedHashMap<String, Object> messageMap = new LinkedHashMap<String, Object>();
        String responseType = null;

        // The checks run in order and a later match overwrites an earlier one, so a class that is
        // both an Event and a BladerunnerException is labelled "Exception".
        if (incomingMessage instanceof CommandResult) {
            responseType = "CommandResult";
        }
        if (incomingMessage instanceof SettingsResponse) {
            responseType = "SettingsResponse";
        }
        if (incomingMessage instanceof Event) {
            responseType = "Event";
        }
        if (incomingMessage instanceof BladerunnerException) {
            responseType = "Exception";
        }

        try {
            messageMap.put("Name", incomingMessage.getClass().getSimpleName());
            messageMap.put("Type", responseType);
            messageMap.put("Route", incomingMessage.getRoute());
            // The id is masked to 16 bits and written as four uppercase hex digits, the form
            // parsed back on requests. For example, 2591 gives "0x0A1F" and -1 gives "0xFFFF".
            messageMap.put("Id", String.format("0x%04X",incomingMessage.getBladerunnerMessageId() & 0xFFFF));
            if (internalId != null) {
                messageMap.put("InternalId", internalId);
            }
            JSONObject additionalData = new JSONObject();
            // An executionTime of 0 marks an unsolicited event, so CommandExecutedAt is left out.
            if (executionTime != 0) {
                additionalData.put("CommandExecutedAt", executionTime);
            }
            additionalData.put("ResponseReceivedAt", responseRecievedAt);
            messageMap.put("AdditionalData", additionalData);

            // Only fields declared on the concrete reply class are read; inherited fields are not
            // included.
            Field[] fields = incomingMessage.getClass().getDeclaredFields();

            JSONObject parameters = new JSONObject();

            for (Field field : fields) {
                Log.d(TAG, "Field: "+field.getName());
                // Fields whose names begin with "m" are treated as message parameters and
                // published without that prefix, so "mAudioMode" becomes "AudioMode".
                if (!field.getName().startsWith("m")) {
                    continue;
                }
                    String parameterName = field.getName().substring(1);
                    field.setAccessible(true);
                    // int arrays are boxed element by element into a list, so they are published
                    // as a JSON array of numbers.
                    if (field.getType() == int[].class) {
                        Log.d(TAG, "Adding parameter: "+parameterName+" value "+Arrays.toString((int[]) field.get(incomingMessage)));
                        List list = new ArrayList();
                        int[] value = (int[]) field.get(incomingMessage);
                        for (int j = 0; j < value.length; j++) {
                            list.add(value[j]);
                        }
                        parameters.put(parameterName, new JSONArray(list));
                    }
                    else {
                        Log.d(TAG, "Adding parameter: "+parameterName+" value "+field.get(incomingMessage));
                        // Other values are put as they are. org.json's put removes a key when the
                        // value is null, so null fields do not appear in Parameters.
                        parameters.put(parameterName, field.get(incomingMessage));
                    }
            }
            messageMap.put("Parameters", parameters);

            JSONObject message = new JSONObject(messageMap);
            args.put("channel", mChannel);
            args.put("message", message);
            getInstance().getPubnub().publish(args, new Callback() {

                public void successCallback(String channel, Object response) {
                    Log.d(TAG, channel + " : " + response.toString());
                }

                public void errorCallback(String channel, Object response) {
                    Log.d(TAG, channel + " : " + response.toString());
                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "", e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "", e);
        }
    }

    /**
     * Answers a metadata request with three separate publishes: commands, then settings, then
     * events together with ports. Each publish has Type "Metadata" and its own timestamp.
     */
    public void publishMetadata(BladeRunnerDevice bladeRunnerDevice) {

        // Before negotiation completes, the device's capability lists are not used and nothing is
        // published.
        if (!bladeRunnerDevice.isNegotiationComplete()) {
            Log.e(TAG, "Negotiation not complete!");
            return;
        }

        // Publish commands
        Hashtable args = new Hashtable(2);
        LinkedHashMap<String, Object> messageMap = new LinkedHashMap<String, Object>();
        JSONObject message = null;
        try {
            messageMap.put("Type", "Metadata");
            JSONObject additionalData = new JSONObject();
            additionalData.put("ResponseReceivedAt", System.currentTimeMillis());
            messageMap.put("AdditionalData", additionalData);

            JSONArray commands = new JSONArray();
            // Ids are written with toHexString, so they are lowercase and unpadded: 26 gives
            // "0x1a". This differs from the padded uppercase form used in replies.
            for (Integer commandId : bladeRunnerDevice.getSupportedCommands()) {
                commands.put(new JSONObject().put("Id", "0x"+Integer.toHexString(commandId)));
            }
            messageMap.put("Commands", commands);
            message = new JSONObject(messageMap);
            args.put("channel", mChannel);
            args.put("message", message);
            getInstance().getPubnub().publish(args, new Callback() {

                public void successCallback(String channel, Object response) {
                    Log.d(TAG, channel + " : " + response.toString());
                }

                public void errorCallback(String channel, Object response) {
                    Log.e(TAG, channel + " : " + response.toString());
                }
            });

            // Publish settings
            messageMap = new LinkedHashMap<String, Object>();
            // A new map and message are built for each publish, so each JSON payload holds only
            // its own list.
            messageMap.put("Type", "Metadata");
            additionalData = new JSONObject();
            additionalData.put("ResponseReceivedAt", System.currentTimeMillis());
            messageMap.put("AdditionalData", additionalData);

            JSONArray settings = new JSONArray();
            for (Integer settingId : bladeRunnerDevice.getSupportedSettings()) {
                settings.put(new JSONObject().put("Id", "0x"+Integer.toHexString(settingId)));
            }
            messageMap.put("Settings", settings);
            message = new JSONObject(messageMap);

            // A fresh argument table for each publish leaves the one already handed to the
            // previous publish call unchanged.
            args = new Hashtable(2);
            args.put("channel", mChannel);
            args.put("message", message);
            getInstance().getPubnub().publish(args, new Callback() {

                public void successCallback(String channel, Object response) {
                    Log.d(TAG, channel + " : " + response.toString());
                }

                public void errorCallback(String channel, Object response) {
                    Log.e(TAG, channel + " : " + response.toString());
                }
            });

            // Publish events
            messageMap = new LinkedHashMap<String, Object>();
            messageMap.put("Type", "Metadata");
            additionalData = new JSONObject();
            additionalData.put("ResponseReceivedAt", System.currentTimeMillis());
            messageMap.put("AdditionalData", additionalData);

            JSONArray events = new JSONArray();
            for (Integer eventId : bladeRunnerDevice.getSupportedEvents()) {
                events.put(new JSONObject().put("Id", "0x"+Integer.toHexString(eventId)));
            }
            messageMap.put("Events", events);

            // Ports travel in the same message as events, as a fourth list with the same Id
            // format.
            JSONArray ports = new JSONArray();
            for (Integer portId : bladeRunnerDevice.getEligiblePorts()) {
                ports.put(new JSONObject().put("Id", "0x"+Integer.toHexString(portId)));
            }
            messageMap.put("Ports", ports);
            message = new JSONObject(messageMap);

            args = new Hashtable(2);
            args.put("channel", mChannel);
            args.put("message", message);
            getInstance().getPubnub().publish(args, new Callback() {

                public void successCallback(String channel, Object response) {
                    Log.d(TAG, channel + " : " + response.toString());
                }

                public void errorCallback(String channel, Object response) {
                    Log.e(TAG, channel + " : " + response.toString());
                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "", e);
        }




    }

    /**
     * Publishes a simple MessageCode/MessageData pair on mChannel. A null eventData leaves
     * MessageData out, following org.json's put.
     */
    private void publishMessageToSubscribers(int eventCode, Object eventData) {
        Hashtable args = new Hashtable(2);
        JSONObject message = new JSONObject();
        try {
            message.put("MessageCode", eventCode);
            message.put("MessageData", eventData);
            args.put("channel", mChannel);
            args.put("message", message);
            getInstance().getPubnub().publish(args, new Callback() {

                public void successCallback(String channel, Object response) {
                    Log.d(TAG, channel + " : " + response.toString());
                }

                public void errorCallback(String channel, Object response) {
                    Log.d(TAG, channel + " : " + response.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts request text to the field type. Handled types are boolean/Boolean, Integer, Long,
     * BigInteger, int[] and String; every other type returns null.
     */
    private Object fieldParser(Class<?> fieldClass, String input) {
        Object result = null;
        if (fieldClass == boolean.class || fieldClass == Boolean.class) {
            input = input.toLowerCase();
            result = Boolean.parseBoolean(input);
        }
        // Integer, Long and BigInteger all accept hex after an 'x' ("0x1F" gives 31) or plain
        // decimal. Malformed text throws NumberFormatException to the caller.
        if (fieldClass == Integer.class) {
            if (input.contains("x")) {
                input = input.substring(input.indexOf('x') + 1);
                result = Integer.parseInt(input, 16);
            }
            else {
                result = Integer.parseInt(input);
            }
        }
        if (fieldClass == Long.class) {
            if (input.contains("x")) {
                input = input.substring(input.indexOf('x') + 1);
                result = Long.parseLong(input, 16);
            }
            else {
                result = Long.parseLong(input);
            }
        }
        if (fieldClass == BigInteger.class) {
            if (input.contains("x")) {
                input = input.substring(input.indexOf('x') + 1);
                result = new BigInteger(input, 16);
            }
            else {
                result = new BigInteger(input);
            }
        }
        // The text must be a JSON array literal. For example, "[1,2,3]" is wrapped as {"Array":
        // [1,2,3]} and read back as int[]{1,2,3}. Malformed input is logged and yields null.
        if (fieldClass == int[].class) {
            if (fieldClass == int[].class) {
                try {
                    Log.i(TAG, "Array value: " + input);
                    JSONObject jsonObject = new JSONObject("{\"Array\": " + input + "}");
                    JSONArray jsonArray = jsonObject.getJSONArray("Array");
                    Log.i(TAG, "json array: " + jsonArray + " lenght: " + jsonArray.length());
                    int[] array = new int[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        array[i] = jsonArray.getInt(i);
                    }
                    result = array;
                } catch (JSONException e) {
                    Log.e(TAG, "", e);
                }
            }
        }
        // Strings are passed through as they are. Boolean parsing yields true only for "true" in
        // any case; every other text gives false.
        if (fieldClass == String.class) {
            result = input;
        }
        return result;
    }

    /**
     * Convert a string to a java-compatible variable name
     *
     * @param original
     * @return a valid variable name, or the empty string in case of failure.
     */
    public static String convertNameToJavaVariable(String original) {
        StringBuilder sb = new StringBuilder();

        // A first character that cannot start an identifier is dropped, not lowercased or flagged.
        // For example, "9Lives" gives "Lives". An empty input throws at charAt(0).
        if (Character.isJavaIdentifierStart(original.charAt(0)))
            sb.append(Character.toLowerCase(original.charAt(0)));

        // separators are dropped and the following character is capitalized
        boolean nextCharCapital = false;
        for ( int i = 1; i < original.length(); i++) {
            char c = original.charAt(i);
            // Underscores and any non-identifier characters, such as spaces or hyphens, act as
            // separators. A run of separators capitalizes only the next kept character, so
            // "audio__mode" gives "audioMode".
            if (Character.isJavaIdentifierPart(c) && (c != '_') ) {
                if (nextCharCapital) {
                    sb.append(Character.toUpperCase(c));
                    nextCharCapital = false;
                }
                else
                    sb.append(c);
            } else {
                nextCharCapital = true;
            }
        }
        // Characters after the first keep their case unless they follow a separator: "Audio Mode"
        // gives "audioMode".
        return sb.toString();
    }
}
