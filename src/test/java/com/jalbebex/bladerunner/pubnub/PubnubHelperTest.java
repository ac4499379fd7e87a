/*
 * Drives PubnubHelper end to end against an emulated headset behind a ServiceStandIn and a
 * PubnubStandIn server on localhost. A separate tester client subscribes to the helper's channel
 * and its presence channel and queues every message it hears. Each test publishes a JSON request,
 * then polls that queue for the helper's answer by InternalId, Type or presence action. Setup
 * waits for the tester to connect and for the helper's own join before any test runs, so no answer
 * or join is missed. The last two tests reach the name and value conversion rules directly.
 */
package com.jalbebex.bladerunner.pubnub;

import static com.jalbebex.bladerunner.Host.HEADSET;
import static com.jalbebex.bladerunner.Host.bluetoothDevice;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalbebex.bladerunner.ClientConfigConstants;
import com.jalbebex.bladerunner.Host;
import com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator;
import com.jalbebex.bladerunner.model.device.BladeRunnerDevice;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;
import com.jalbebex.bladerunner.stubs.EmulatedHeadset;
import com.jalbebex.bladerunner.stubs.PubnubStandIn;
import com.jalbebex.bladerunner.stubs.ServiceStandIn;
import com.pubnub.api.Callback;
import com.pubnub.api.Pubnub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Conscrypt is off: the JDK's TLS talks to the stand-in cloud.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PubnubHelperTest {

    private Application mApp;
    private ServiceStandIn mService;
    private EmulatedHeadset mHeadset;
    private PubnubStandIn mCloud;
    private BladeRunnerDevice mDevice;
    private PubnubHelper mHelper;
    private String mChannel;
    private Pubnub mTester;
    /**
     * Holds requests, answers and presence events together in arrival order; the lookup helpers
     * consume and drop anything they skip.
     */
    private final LinkedBlockingQueue<JSONObject> mHeard = new LinkedBlockingQueue<JSONObject>();

    @Before
    public void setUp() throws Exception {
        mApp = Host.start();
        mService = new ServiceStandIn(mApp, ClientConfigConstants.sMinSdkServiceVersionNumber).start();
        // These capabilities are what later tests expect back: CALL_ANSWER succeeds, CALL_END is
        // unknown, ONE_INT reads 42, and metadata lists two commands, one setting, one event and
        // port 2.
        mHeadset = mService.addHeadset(HEADSET, new EmulatedHeadset()
                .supportCommands(CommandEnum.CALL_ANSWER, CommandEnum.CONFIGURE_A2DP)
                .storeSetting(SettingEnum.ONE_INT, new byte[]{0, 0, 0, 42})
                .supportEvents(EventEnum.SIGNAL_STRENGTH)
                .eligiblePorts(2));
        mDevice = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(bluetoothDevice(HEADSET));
        mCloud = new PubnubStandIn().start();
        // Read from preferences so the tester listens where the helper will subscribe.
        mChannel = Preferences.getSubscribeChannel(mApp);
        mTester = pointed(new Pubnub("YOUR_PUBLISH_KEY", "YOUR_SUBSCRIBE_KEY", true));
        final CountDownLatch connected = new CountDownLatch(1);
        // Subscribing to the channel name plus "-pnpres" also delivers the channel's join and
        // leave presence events.
        mTester.subscribe(new String[]{mChannel, mChannel + "-pnpres"}, new Callback() {
            @Override
            public void connectCallback(String channel, Object message) {
                connected.countDown();
            }

            @Override
            public void successCallback(String channel, Object message) {
                mHeard.add((JSONObject) message);
            }
        });
        // Without this wait the tester could miss the helper's join, which startHelper blocks on.
        Host.await(connected);
        mHelper = startHelper();
    }

    @After
    public void tearDown() {
        mTester.shutdown();
        mHelper.getPubnub().shutdown();
        BladeRunnerCommunicator.getInstance(mApp).onDestroy();
        mCloud.stop();
        mService.stop();
    }

    @Test
    public void initializeSubscribesToThePersistedChannel() throws Exception {
        assertEquals(mChannel, mHelper.getChannel());

        // After restarting the host, another helper must land on the same channel, so the channel
        // comes from what was persisted.
        Host.start();
        PubnubHelper restarted = startHelper();
        assertEquals(mChannel, restarted.getChannel());
        restarted.getPubnub().shutdown();

        Preferences.setIsDOnEnabled(mApp, true);
        assertTrue(Preferences.getIsDOnEnabled(mApp));
    }

    @Test
    public void remoteRequestsAreExecutedAndAnsweredWithTheirInternalId() throws Exception {
        // The answer echoes InternalId 7 and the request's Id string, and carries the command's
        // numeric id as BladerunnerId.
        request("{\"Name\":\"CallAnswerCommand\",\"Type\":\"Command\",\"Id\":\"0x0E04\",\"InternalId\":\"7\"}");
        JSONObject result = next("7");
        assertEquals("CommandResult", result.getString("Type"));
        assertEquals("0x0E04", result.getString("Id"));
        assertEquals(CommandEnum.CALL_ANSWER.id, result.getJSONObject("Parameters").getInt("BladerunnerId"));

        request("{\"Name\":\"OneIntRequest\",\"Type\":\"Setting\",\"Id\":\"0x0053\",\"InternalId\":\"8\"}");
        JSONObject setting = next("8");
        assertEquals("SettingsResponse", setting.getString("Type"));
        // 42 is the value the emulated headset stores for ONE_INT.
        assertEquals(42, setting.getJSONObject("Parameters").getInt("Value"));

        // CALL_END is not among the headset's supported commands, so the answer is an Exception
        // named CommandUnknownException.
        request("{\"Name\":\"CallEndCommand\",\"Type\":\"Command\",\"Id\":\"0x0E06\",\"InternalId\":\"9\"}");
        JSONObject exception = next("9");
        assertEquals("Exception", exception.getString("Type"));
        assertEquals("CommandUnknownException", exception.getString("Name"));

        // Parameter values arrive as strings, so "True" must be parsed into the command's boolean
        // field.
        request("{\"Name\":\"ConfigureA2DPCommand\",\"Type\":\"Command\",\"Id\":\"0x0A0C\",\"InternalId\":\"10\",\"Parameters\":{\"Enable\":\"True\"}}");
        assertEquals("CommandResult", next("10").getString("Type"));
    }

    @Test
    public void theHelpersOwnAnswersAreNotExecutedAgain() throws Exception {
        request("{\"Name\":\"CallAnswerCommand\",\"Type\":\"Command\",\"Id\":\"0x0E04\",\"InternalId\":\"11\"}");
        next("11");

        // The helper hears its own answer on the channel. A second answer with InternalId 11
        // within 1.5 seconds would mean it had executed that answer as a new request.
        assertNull(next("11", 1500));
    }

    @Test
    public void metadataRequestPublishesTheNegotiatedCapabilities() throws Exception {
        Host.Init init = new Host.Init();
        // Initialization must finish before metadata can list the headset's capabilities; the
        // device appears on init.completed once it does.
        BladeRunnerCommunicator.getInstance(mApp).initialize(mDevice, init);
        assertEquals(mDevice, init.completed.poll(10, TimeUnit.SECONDS));

        request("{\"ControlRequest\":\"Metadata\"}");

        StringBuilder metadata = new StringBuilder();
        // Metadata is expected as three separate messages, so their texts are joined before
        // searching.
        for (int i = 0; i < 3; i++) {
            metadata.append(nextOfType("Metadata"));
        }
        // Ids come back as lowercase hex without leading zeros, so 0x0E04 appears as "0xe04".
        assertTrue(metadata.toString(), metadata.toString().contains("\"Commands\":[{\"Id\":\"0xe04\"},{\"Id\":\"0xa0c\"}]"));
        assertTrue(metadata.toString().contains("\"Settings\":[{\"Id\":\"0x53\"}]"));
        assertTrue(metadata.toString().contains("\"Events\":[{\"Id\":\"0x806\"}]"));
        assertTrue(metadata.toString().contains("\"Ports\":[{\"Id\":\"0x2\"}]"));
    }

    @Test
    public void eventsArePublishedAndListenersHearEachStep() throws Exception {
        final LinkedBlockingQueue<String> steps = new LinkedBlockingQueue<String>();
        mHelper.addPubNubEventListener(new PubnubHelper.PubNubEventCallback() {
            @Override
            public void onPubNubEvent(String message) {
                steps.add(message);
            }
        });

        // -47 is sent as a signed byte and must be published as Strength -47.
        mHeadset.raiseEvent(EventEnum.SIGNAL_STRENGTH, new byte[]{1, -47, 0});

        JSONObject event = nextOfType("Event");
        assertEquals("SignalStrengthEvent", event.getString("Name"));
        assertEquals(-47, event.getJSONObject("Parameters").getInt("Strength"));
        // Each step reaches the listener as a plain text line, in the order asserted here.
        assertEquals("Event! SignalStrengthEvent", steps.poll(10, TimeUnit.SECONDS));

        request("{\"Name\":\"CallAnswerCommand\",\"Type\":\"Command\",\"Id\":\"0x0E04\",\"InternalId\":\"12\"}");
        next("12");
        assertEquals("Execution requested! Name: CallAnswerCommand Type: Command Id: 0x0E04", steps.poll(10, TimeUnit.SECONDS));
        assertEquals("Successful execution! Message received: CommandSuccessResult", steps.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void presenceBringsJoinAndLeaveAndShutdownLeavesTheChannel() throws Exception {
        mHelper.subscribeForPresence(mApp);
        Pubnub visitor = pointed(new Pubnub("YOUR_PUBLISH_KEY", "YOUR_SUBSCRIBE_KEY", true));
        visitor.setUUID("visitor");
        // the visitor comes and goes until the helper's presence subscription is up and has heard it
        for (int i = 0; i < 20 && !(loggedVisitor("join") && loggedVisitor("leave")); i++) {
            // In each round the visitor joins and leaves, and the tester must hear both. The loop
            // ends once the helper's presence log shows both actions, or after 20 rounds.
            visitor.subscribe(mChannel, new Callback() {
                @Override
                public void successCallback(String channel, Object message) {
                }
            });
            assertEquals("visitor", nextOfAction("join").getString("uuid"));
            visitor.unsubscribe(mChannel);
            assertEquals("visitor", nextOfAction("leave").getString("uuid"));
            Thread.sleep(300);
        }
        assertTrue(loggedVisitor("join"));
        assertTrue(loggedVisitor("leave"));
        visitor.shutdown();

        // Shutting down makes the helper leave the channel, which the tester sees as a leave
        // carrying the helper's uuid.
        mHelper.shutdownPubnub(mApp);

        assertEquals(mHelper.getPubnub().getUUID(), nextOfAction("leave").getString("uuid"));
    }

    // ---- the rules the jobs rest on

    @Test
    public void jsonNamesBecomeJavaVariables() {
        // Underscores and spaces start a new capitalised word, only the first letter is lowered,
        // and leading digits are dropped.
        assertEquals("enable", PubnubHelper.convertNameToJavaVariable("Enable"));
        assertEquals("reportRssiAudio", PubnubHelper.convertNameToJavaVariable("Report_rssi audio"));
        assertEquals("serviceID", PubnubHelper.convertNameToJavaVariable("ServiceID"));
        assertEquals("db", PubnubHelper.convertNameToJavaVariable("9db"));
    }

    @Test
    public void parameterValuesAreParsedByFieldType() throws Exception {
        // fieldParser is private, so it is reached through reflection and invoked on the live
        // helper.
        Method fieldParser = PubnubHelper.class.getDeclaredMethod("fieldParser", Class.class, String.class);
        fieldParser.setAccessible(true);

        // Booleans ignore case, and integers accept signed decimal or a 0x hex prefix.
        assertEquals(Boolean.TRUE, fieldParser.invoke(mHelper, Boolean.class, "TRUE"));
        assertEquals(Boolean.FALSE, fieldParser.invoke(mHelper, boolean.class, "false"));
        assertEquals(0x1F, fieldParser.invoke(mHelper, Integer.class, "0x1F"));
        assertEquals(-12, fieldParser.invoke(mHelper, Integer.class, "-12"));
        // 0x100000000 needs 33 bits, so Long must parse past the int range; BigInteger goes past
        // 64 bits and also takes plain decimal.
        assertEquals(0x100000000L, fieldParser.invoke(mHelper, Long.class, "0x100000000"));
        assertEquals(new BigInteger("FFFFFFFFFFFFFFFFFF", 16), fieldParser.invoke(mHelper, BigInteger.class, "0xFFFFFFFFFFFFFFFFFF"));
        assertEquals(new BigInteger("123"), fieldParser.invoke(mHelper, BigInteger.class, "123"));
        // Arrays come as a bracketed, comma-separated list, and a malformed list yields null
        // rather than a value.
        assertArrayEquals(new int[]{1, 2, 300}, (int[]) fieldParser.invoke(mHelper, int[].class, "[1, 2, 300]"));
        assertNull(fieldParser.invoke(mHelper, int[].class, "[1, x"));
        assertEquals("text", fieldParser.invoke(mHelper, String.class, "text"));
    }

    // ---- helpers

    private Pubnub pointed(Pubnub pubnub) {
        pubnub.setCacheBusting(false);
        pubnub.setOrigin("127");
        pubnub.setDomain("0.0.1:" + mCloud.getPort());
        return pubnub;
    }

    /**
     * A new helper on the stand-in cloud, initialized once its subscription has joined the channel.
     */
    private PubnubHelper startHelper() throws Exception {
        // The helper is pointed at the local server before initialization so its subscription goes
        // there.
        PubnubHelper helper = PubnubHelper.getInstance();
        pointed(helper.getPubnub());
        helper.initializePubnub(mApp, mDevice);
        JSONObject join;
        // Joins from other clients, such as the tester, are skipped until the helper's own uuid
        // joins. nextOfAction fails the test if no join arrives within ten seconds.
        do {
            join = nextOfAction("join");
        } while (!helper.getPubnub().getUUID().equals(join.getString("uuid")));
        return helper;
    }

    private void request(String json) throws Exception {
        // The tester also hears its own request, but requests lack AdditionalData, so the answer
        // lookups skip them.
        mTester.publish(mChannel, new JSONObject(json), new Callback() {
            @Override
            public void successCallback(String channel, Object message) {
            }
        });
    }

    private JSONObject next(String internalId) throws Exception {
        // Waits ten seconds; a missing answer fails the test, naming its InternalId.
        JSONObject answer = next(internalId, 10000);
        assertFalse("no answer " + internalId, answer == null);
        return answer;
    }

    private JSONObject next(String internalId, long millis) throws Exception {
        return next("InternalId", internalId, millis);
    }

    private JSONObject nextOfType(String type) throws Exception {
        return next("Type", type, 10000);
    }

    private JSONObject nextOfAction(String action) throws Exception {
        JSONObject message = next("action", action, 10000);
        assertFalse("no " + action, message == null);
        return message;
    }

    /**
     * The next message heard whose key has that value (a request itself carries no Type).
     */
    private JSONObject next(String key, String value, long millis) throws Exception {
        // The remaining time is recomputed on every poll and floored at zero, so the total wait
        // stays within millis. Messages that don't match are consumed and lost.
        long deadline = System.currentTimeMillis() + millis;
        for (JSONObject message; (message = mHeard.poll(Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            // Presence events must lack AdditionalData and every other match must have it, which
            // keeps requests from passing as answers.
            if (value.equals(message.optString(key)) && message.has("AdditionalData") == !key.equals("action")) {
                return message;
            }
        }
        return null;
    }

    private static boolean loggedVisitor(String action) {
        // Reads Robolectric's captured log for the helper's presence tag, looking for the
        // visitor's uuid together with the given action in the logged JSON.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PubnubHelper-presence")) {
            if (item.msg.contains("\"action\":\"" + action + "\"") && item.msg.contains("\"uuid\":\"visitor\"")) {
                return true;
            }
        }
        return false;
    }
}
