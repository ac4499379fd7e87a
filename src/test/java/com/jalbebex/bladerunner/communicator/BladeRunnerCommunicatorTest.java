/*
 * Drives BladeRunnerCommunicator against ServiceStandIn and an EmulatedHeadset and checks what
 * reaches callbacks, listeners, receivers and the device manager. setUp resets the library's
 * singletons through Host.start, starts the service with one headset, creates the communicator and
 * looks up that headset's device; tearDown destroys the communicator and stops the service.
 * Requests go out through execute and its variants. Events come from the headset raising them, or
 * from attaching and detaching remote headsets. Answers arrive on other threads, so most checks
 * wait on a latch or poll a queue with a timeout.
 */
package com.jalbebex.bladerunner.communicator;

import static com.jalbebex.bladerunner.Host.HEADSET;
import static com.jalbebex.bladerunner.Host.await;
import static com.jalbebex.bladerunner.Host.bluetoothDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import com.jalbebex.bladerunner.ClientConfigConstants;
import com.jalbebex.bladerunner.Host;
import com.jalbebex.bladerunner.Host.Answer;
import com.jalbebex.bladerunner.Host.Init;
import com.jalbebex.bladerunner.model.device.BladeRunnerDevice;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.model.device.CapabilityFilter;
import com.jalbebex.bladerunner.model.device.RemoteBladeRunnerDevice;
import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.EventListener;
import com.jalbebex.bladerunner.protocol.command.CallAnswerCommand;
import com.jalbebex.bladerunner.protocol.command.CallEndCommand;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.command.CommandSuccessResult;
import com.jalbebex.bladerunner.protocol.command.ConfigureSignalStrengthEventsCommand;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerServiceInfoResponse;
import com.jalbebex.bladerunner.protocol.control.BluetoothNotEnabledException;
import com.jalbebex.bladerunner.protocol.control.DisconnectBladerunnerDevice;
import com.jalbebex.bladerunner.protocol.event.CustomButtonEvent;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.event.SignalStrengthEvent;
import com.jalbebex.bladerunner.protocol.exception.CommandUnknownException;
import com.jalbebex.bladerunner.protocol.exception.SettingUnknownException;
import com.jalbebex.bladerunner.protocol.setting.OneIntRequest;
import com.jalbebex.bladerunner.protocol.setting.OneIntResponse;
import com.jalbebex.bladerunner.protocol.setting.OneLongRequest;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;
import com.jalbebex.bladerunner.stubs.EmulatedHeadset;
import com.jalbebex.bladerunner.stubs.ServiceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BladeRunnerCommunicatorTest {

    private Application mApp;
    private ServiceStandIn mService;
    /**
     * The headset directly connected to the host; tests attach remote headsets to its ports and
     * raise its events.
     */
    private EmulatedHeadset mHeadset;
    private BladeRunnerCommunicator mCommunicator;
    private BladeRunnerDevice mDevice;

    @Before
    public void setUp() throws Exception {
        // Must run first so the getInstance calls below build new singletons rather than reuse the
        // last test's.
        mApp = Host.start();
        mService = new ServiceStandIn(mApp, ClientConfigConstants.sMinSdkServiceVersionNumber).start();
        // Two commands, the ONE_INT setting, two events and eligible ports 2 and 3; tests also
        // rely on what is absent, such as CALL_END and ONE_LONG failing.
        mHeadset = mService.addHeadset(HEADSET, new EmulatedHeadset()
                .supportCommands(CommandEnum.CALL_ANSWER, CommandEnum.CONFIGURE_SIGNAL_STRENGTH_EVENTS)
                .storeSetting(SettingEnum.ONE_INT, new byte[]{0, 0, 1, 0})
                .supportEvents(EventEnum.SIGNAL_STRENGTH, EventEnum.CUSTOM_BUTTON)
                .eligiblePorts(2, 3));
        mCommunicator = BladeRunnerCommunicator.getInstance(mApp);
        // Without onCreate no answers arrive, as answersArriveUntilTheLastUserPauses shows after
        // onDestroy.
        mCommunicator.onCreate();
        mDevice = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(bluetoothDevice(HEADSET));
    }

    @After
    public void tearDown() {
        // Library first, then the service it talks to.
        mCommunicator.onDestroy();
        mService.stop();
    }

    @Test
    public void initializeSetsTheCapabilitiesThatFiltersThenMatch() throws Exception {
        initialize(mDevice);

        // The lists keep the order the headset declared them in.
        assertEquals(Arrays.asList(CommandEnum.CALL_ANSWER.id, CommandEnum.CONFIGURE_SIGNAL_STRENGTH_EVENTS.id), mDevice.getSupportedCommands());
        assertEquals(Collections.singletonList(SettingEnum.ONE_INT.id), mDevice.getSupportedSettings());
        assertEquals(Arrays.asList(EventEnum.SIGNAL_STRENGTH.id, EventEnum.CUSTOM_BUTTON.id), mDevice.getSupportedEvents());
        assertEquals(Arrays.asList(2, 3), mDevice.getEligiblePorts());
        BladeRunnerDeviceManager manager = BladeRunnerDeviceManager.getInstance();
        // A filter matches a device only if the device supports every entry, so a filter asking
        // for CALL_END, which the headset lacks, gives no devices.
        assertEquals(Collections.singleton(mDevice), manager.getCompatibleDevices(new CapabilityFilter()
                .addCommand(CommandEnum.CALL_ANSWER).addSetting(SettingEnum.ONE_INT).addEvent(EventEnum.SIGNAL_STRENGTH)));
        assertTrue(manager.getCompatibleDevices(new CapabilityFilter().addCommand(CommandEnum.CALL_END)).isEmpty());
    }

    @Test
    public void supportedCommandSucceedsAndUnsupportedFails() throws Exception {
        Answer answered = new Answer();
        mCommunicator.execute(new CallAnswerCommand(), mDevice, answered);

        CommandSuccessResult result = (CommandSuccessResult) answered.await().message;
        assertEquals(CommandEnum.CALL_ANSWER.id, result.getBladerunnerMessageId());

        Answer failed = new Answer();
        // The second form of execute takes no device and sends to the one set here.
        mCommunicator.setTargetBluetoothDevice(mDevice);
        mCommunicator.execute(new CallEndCommand(), failed);

        assertTrue(failed.await().exception instanceof CommandUnknownException);
        // The exception names the failed command through its initiator id.
        assertEquals(CommandEnum.CALL_END.id, failed.exception.getInitiatorId());
    }

    @Test
    public void settingRequestGetsTheHeadsetValueOrSettingUnknown() throws Exception {
        Answer value = new Answer();
        mCommunicator.execute(new OneIntRequest(), mDevice, value);

        // The stored bytes 0,0,1,0 read big-endian as 0x00000100, which is 256.
        assertEquals(Integer.valueOf(256), ((OneIntResponse) value.await().message).getValue());

        Answer unknown = new Answer();
        mCommunicator.execute(new OneLongRequest(), mDevice, unknown);

        // ONE_LONG was never stored on the headset, so the service answers with a setting
        // exception.
        assertTrue(unknown.await().exception instanceof SettingUnknownException);
    }

    @Test
    public void bluetoothOffFailsAndSendsNothing() {
        BluetoothAdapter.getDefaultAdapter().disable();
        Answer answer = new Answer();

        // No await: the failure is delivered inside execute, and no broadcast leaves the app, so
        // the service never sees the request.
        mCommunicator.execute(new CallAnswerCommand(), mDevice, answer);

        assertTrue(answer.exception instanceof BluetoothNotEnabledException);
        assertTrue(shadowOf(mApp).getBroadcastIntents().isEmpty());
    }

    @Test
    public void capableDevicesAreTheServedHeadsets() throws Exception {
        final LinkedBlockingQueue<Set<BluetoothDevice>> received = new LinkedBlockingQueue<Set<BluetoothDevice>>();
        mCommunicator.getBladerunnerCapableDevices(new BladeRunnerCommunicator.CapableDevicesCallback() {
            @Override
            public void onCapableDevicesReceived(Set<BluetoothDevice> devices) {
                received.add(devices);
            }

            @Override
            public void failure() {
            }
        });

        // The asynchronous and the blocking query both return exactly the one headset added in
        // setUp.
        assertEquals(Collections.singleton(bluetoothDevice(HEADSET)), received.poll(10, TimeUnit.SECONDS));
        assertEquals(Collections.singleton(bluetoothDevice(HEADSET)), mCommunicator.getBladerunnerCapableDevicesBlocking());
    }

    @Test
    public void serviceVersionIsComparedWithTheClients() throws Exception {
        assertEquals("matching", checkVersion());

        mService.stop();
        // A service one version above the client's minimum no longer counts as matching.
        mService = new ServiceStandIn(mApp, ClientConfigConstants.sMinSdkServiceVersionNumber + 1).start();

        assertEquals("different", checkVersion());
    }

    @Test
    public void eventsReachRegisteredListenersOnly() throws Exception {
        Listener registered = new Listener();
        Listener unregistered = new Listener();
        mCommunicator.registerEventListener(registered);
        mCommunicator.registerEventListener(unregistered);
        // Unregistered before any event, so only the first listener should hear it.
        mCommunicator.unregisterEventListener(unregistered);

        mHeadset.raiseEvent(EventEnum.SIGNAL_STRENGTH, new byte[]{1, 60, 0});

        SignalStrengthEvent event = (SignalStrengthEvent) registered.events.poll(10, TimeUnit.SECONDS);
        assertEquals(Integer.valueOf(60), event.getStrength());
        // Events raised by the directly connected headset carry the all-zero local route.
        assertEquals(new BladeRunnerRoute(), event.getRoute());
        assertTrue(unregistered.events.isEmpty());
    }

    @Test
    public void remoteDeviceIsDiscoveredInitializedByItsRouteAndDisconnected() throws Exception {
        Init init = initialize(mDevice);

        // Attaching at port 2 makes the headset report a new remote device to the host.
        EmulatedHeadset remoteHeadset = mHeadset.attach(2, new EmulatedHeadset().supportCommands(CommandEnum.CALL_END));

        BladeRunnerDevice remote = init.discovered.poll(10, TimeUnit.SECONDS);
        assertTrue(remote instanceof RemoteBladeRunnerDevice);
        // The remote device hangs off mDevice, and the first port of its route is the port it was
        // attached at.
        assertSame(mDevice, remote.getParentBladeRunnerDevice());
        assertEquals(2, remote.getRouteToDevice().getPort(0));
        // A remote device is initialized through its route, with its own callback, to read its
        // capabilities.
        Init remoteInit = initialize(remote);
        assertEquals(Collections.singletonList(CommandEnum.CALL_END.id), remote.getSupportedCommands());
        assertTrue(BladeRunnerDeviceManager.getInstance().getCompatibleDevices(
                new CapabilityFilter().addCommand(CommandEnum.CALL_END)).contains(remote));

        remoteHeadset.attach(3, new EmulatedHeadset());

        BladeRunnerDevice second = remoteInit.discovered.poll(10, TimeUnit.SECONDS);
        assertSame(remote, second.getParentBladeRunnerDevice());
        // Port 2 then port 3: the high nibble of byte 0 holds port 0 and the low nibble holds port
        // 1, giving 0x23.
        assertEquals(new BladeRunnerRoute(new byte[]{0x23, 0, 0, 0}), second.getRouteToDevice());
        // Discovery is reported to the callback of the device it was attached to, not to the top
        // device's.
        assertTrue(init.discovered.isEmpty());

        mHeadset.detach(2);

        assertSame(remote, init.remoteDisconnected.poll(10, TimeUnit.SECONDS));
        // A later event on the same headset; since events are handled in order, seeing its
        // discovery means the detach was fully processed before the manager is checked.
        mHeadset.attach(3, new EmulatedHeadset());
        assertNotNull(init.discovered.poll(10, TimeUnit.SECONDS)); // events are handled in order
        // A disconnected remote device drops out of the manager's compatible devices.
        assertFalse(BladeRunnerDeviceManager.getInstance().getCompatibleDevices(
                new CapabilityFilter().addCommand(CommandEnum.CALL_END)).contains(remote));
    }

    @Test
    public void disconnectingTheDeviceReportsItDisconnected() throws Exception {
        Init init = initialize(mDevice);

        // No callback is needed; the outcome comes through onDeviceDisconnected.
        mCommunicator.execute(new DisconnectBladerunnerDevice(), mDevice, null);

        assertSame(mDevice, init.disconnected.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void customButtonGoesToTheRegisteredReceiverClassUntilUnregistered() throws Exception {
        HandlerThread thread = new HandlerThread("host receiver");
        thread.start();
        // Its own looper thread lets the receiver run while the test thread blocks in poll.
        mApp.registerReceiver(new ButtonReceiver(), new IntentFilter(), null, new Handler(thread.getLooper()));
        mCommunicator.setTargetBluetoothDevice(mDevice);

        // The communicator is given the receiver's class, not an instance.
        mCommunicator.registerForCustomButtonEvent(ButtonReceiver.class);
        // Makes sure the registration is handled before the headset raises its event.
        roundTrip();
        mHeadset.raiseEvent(EventEnum.CUSTOM_BUTTON, new byte[]{4});

        assertEquals(Integer.valueOf(4), ((CustomButtonEvent) ButtonReceiver.events.poll(10, TimeUnit.SECONDS)).getIndex());

        mCommunicator.unregisterForCustomButtonEvent();
        roundTrip();
        mHeadset.raiseEvent(EventEnum.CUSTOM_BUTTON, new byte[]{5});

        // Half a second with nothing received is taken as proof that the unregistration held.
        assertNull(ButtonReceiver.events.poll(500, TimeUnit.MILLISECONDS));
        thread.quit();
    }

    @Test
    public void streamingDeliversFastEventsUntilStopped() throws Exception {
        Fast fast = new Fast();
        Answer answer = new Answer();
        // Sends the configure command and connects the fast listener in one call.
        mCommunicator.executeWithStreaming(signalStrengthEvents(), mDevice, answer, fast);

        // The command's own answer still goes to the ordinary callback.
        assertEquals(CommandEnum.CONFIGURE_SIGNAL_STRENGTH_EVENTS.id, answer.await().message.getBladerunnerMessageId());
        SignalStrengthEvent event = (SignalStrengthEvent) fast.next();
        assertEquals(Integer.valueOf(-40), event.getStrength());

        fast.stopListening();
        // The count after stopping; any later delivery would raise it.
        int received = fast.count.get();
        mHeadset.raiseEvent(EventEnum.SIGNAL_STRENGTH, new byte[]{1, -40, 1});

        assertNull(fast.events.poll(500, TimeUnit.MILLISECONDS));
        assertEquals(received, fast.count.get());
    }

    @Test
    public void connectToDeviceImmediatelyNegotiatesTheDevice() throws Exception {
        mCommunicator.connectToDeviceImmediately(mDevice);

        // Negotiation runs with no callback, so the test polls up to 100 times at 100
        // milliseconds, ten seconds in all.
        for (int i = 0; i < 100 && !mDevice.isNegotiationComplete(); i++) {
            Thread.sleep(100);
        }
        assertTrue(mDevice.isNegotiationComplete());
        // Negotiation alone fills in the eligible ports set on the headset.
        assertEquals(Arrays.asList(2, 3), mDevice.getEligiblePorts());
    }

    @Test
    public void answersArriveUntilTheLastUserPauses() throws Exception {
        // A resume followed by a pause leaves the communicator created, so answers keep arriving.
        mCommunicator.onResume();
        mCommunicator.onPause();

        Answer whileCreated = new Answer();
        mCommunicator.execute(new CallAnswerCommand(), mDevice, whileCreated);
        assertTrue(whileCreated.await().message instanceof CommandSuccessResult);

        mCommunicator.onDestroy();
        Answer afterDestroy = new Answer();
        mCommunicator.execute(new CallAnswerCommand(), mDevice, afterDestroy);

        // After onDestroy the answer is not delivered within half a second.
        assertFalse(afterDestroy.done.await(500, TimeUnit.MILLISECONDS));
        // Created again so tearDown's onDestroy runs on a created communicator.
        mCommunicator.onCreate();
    }

    // ---- branches the jobs rest on

    @Test
    public void responseWithoutAWaitingCallbackIsDropped() throws Exception {
        Answer waiting = new Answer();
        // An address the service has no headset for, so only the broadcasts sent below can answer
        // the command.
        BladeRunnerDevice unserved = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(bluetoothDevice("00:11:22:33:44:66"));
        CallAnswerCommand command = new CallAnswerCommand();
        mCommunicator.execute(command, unserved, waiting);

        // The internal id is below Integer.MAX_VALUE, so adding one gives a different id without
        // wrapping, and the callback is expected to ignore it.
        CommandSuccessResult stray = new CommandSuccessResult(command.getInternalId() + 1, CommandEnum.CALL_ANSWER.id);
        // Sent as if from the service, under the action and extra name through which responses
        // reach the communicator.
        mApp.sendBroadcast(new Intent("com.jalbebex.bladerunner.RESPONSE").putExtra("RESPONSE_EXTRA", stray));
        assertFalse(waiting.done.await(500, TimeUnit.MILLISECONDS));

        CommandSuccessResult answer = new CommandSuccessResult(command.getInternalId(), CommandEnum.CALL_ANSWER.id);
        mApp.sendBroadcast(new Intent("com.jalbebex.bladerunner.RESPONSE").putExtra("RESPONSE_EXTRA", answer));
        // A matching internal id delivers the very object broadcast.
        assertSame(answer, waiting.await().message);
    }

    @Test
    public void aListenerMayUnregisterItselfWhileHearingAnEvent() throws Exception {
        Listener registered = new Listener();
        mCommunicator.registerEventListener(new EventListener() {
            @Override
            public void onEventReceived(Event event) {
                // Removes itself from inside dispatch; the listener registered after it must still
                // hear the event.
                mCommunicator.unregisterEventListener(this);
            }
        });
        mCommunicator.registerEventListener(registered);

        mHeadset.raiseEvent(EventEnum.SIGNAL_STRENGTH, new byte[]{1, 60, 0});

        assertNotNull(registered.events.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void aClosedDeviceHearsNoMoreOfItsRemoteDevices() throws Exception {
        Init init = initialize(mDevice);
        Listener registered = new Listener();
        mCommunicator.registerEventListener(registered);

        // Closing the device stops discovery reports for it while events still reach listeners.
        mCommunicator.close(mDevice);
        mHeadset.attach(2, new EmulatedHeadset());

        // Waiting for an event shows the attach was processed before discovered is checked to be
        // empty.
        assertNotNull(registered.events.poll(10, TimeUnit.SECONDS));
        assertTrue(init.discovered.isEmpty());
    }

    @Test
    public void aFastListenerAlreadyStreamingIsNotConnectedTwice() throws Exception {
        Fast fast = new Fast();
        mCommunicator.executeWithStreaming(signalStrengthEvents(), mDevice, new Answer(), fast);
        fast.next();
        Answer again = new Answer();
        // Same listener again while its stream is up; the command is answered, but the listener
        // must not be connected a second time.
        mCommunicator.executeWithStreaming(signalStrengthEvents(), mDevice, again, fast);
        again.await();
        // Lets events still in flight from the first stream settle before the count is taken.
        Thread.sleep(500);
        fast.events.clear();
        int before = fast.count.get();

        mHeadset.raiseEvent(EventEnum.SIGNAL_STRENGTH, new byte[]{1, -41, 1});

        assertEquals(Integer.valueOf(-41), ((SignalStrengthEvent) fast.events.poll(10, TimeUnit.SECONDS)).getStrength());
        assertNull(fast.events.poll(500, TimeUnit.MILLISECONDS));
        // One raise gives exactly one delivery; a doubled connection would give two.
        assertEquals(before + 1, fast.count.get());
        fast.stopListening();
    }

    // ---- helpers

    private Init initialize(BladeRunnerDevice device) throws Exception {
        Init init = new Init();
        mCommunicator.initialize(device, init);
        // Fails the test unless the same device completes within ten seconds.
        assertSame(device, init.completed.poll(10, TimeUnit.SECONDS));
        return init;
    }

    /**
     * The stand-in takes requests in order, so once an answer is back the requests before it
     * are handled.
     */
    private void roundTrip() throws Exception {
        Answer answer = new Answer();
        mCommunicator.execute(new CallAnswerCommand(), mDevice, answer);
        answer.await();
    }

    /**
     * Returns matching or different from the version callbacks, or null if neither fires within
     * ten seconds.
     */
    private String checkVersion() throws Exception {
        final LinkedBlockingQueue<String> outcome = new LinkedBlockingQueue<String>();
        mCommunicator.checkInstalledBladeRunnerVersion(new BladeRunnerCommunicator.BladeRunnerInformationCallback() {
            @Override
            public void onVersionNumberMatching(BladeRunnerServiceInfoResponse message) {
                outcome.add("matching");
            }

            @Override
            public void onDifferentVersionNumber(BladeRunnerServiceInfoResponse message, int minVersionNumber) {
                outcome.add("different");
            }
        });
        return outcome.poll(10, TimeUnit.SECONDS);
    }

    private static ConfigureSignalStrengthEventsCommand signalStrengthEvents() {
        // Enables signal strength reports through a command the headset lists as supported.
        return new ConfigureSignalStrengthEventsCommand().setConnectionId(1).setEnable(true).setDononly(false)
                .setTrend(false).setReportRssiAudio(true).setReportNearFarAudio(false).setReportNearFarToBase(false)
                .setSensitivity(1).setNearThreshold(-50).setMaxTimeout(100);
    }

    private class Fast extends BladeRunnerCommunicator.FastEventListener {
        final LinkedBlockingQueue<Event> events = new LinkedBlockingQueue<Event>();
        /**
         * Counts every delivery, including events later cleared from the queue.
         */
        final AtomicInteger count = new AtomicInteger();

        @Override
        public void onEventReceived(Event event) {
            count.incrementAndGet();
            events.add(event);
        }

        /**
         * The headset reports signal strength until the stream is up and an event comes through it.
         */
        Event next() throws InterruptedException {
            // Up to 100 tries of 100 milliseconds each, since the stream may come up only after
            // the command is answered.
            for (int i = 0; i < 100; i++) {
                mHeadset.raiseEvent(EventEnum.SIGNAL_STRENGTH, new byte[]{1, -40, 1});
                Event event = events.poll(100, TimeUnit.MILLISECONDS);
                if (event != null) {
                    return event;
                }
            }
            throw new AssertionError("no fast event");
        }
    }

    private static class Listener implements EventListener {
        final LinkedBlockingQueue<Event> events = new LinkedBlockingQueue<Event>();

        @Override
        public void onEventReceived(Event event) {
            events.add(event);
        }
    }

    /**
     * The host app's receiver for custom button events.
     */
    public static class ButtonReceiver extends BroadcastReceiver {
        /**
         * Static so the test can read what any instance of the class receives.
         */
        static final LinkedBlockingQueue<Event> events = new LinkedBlockingQueue<Event>();

        @Override
        public void onReceive(Context context, Intent intent) {
            // The event travels as a serializable extra under EVENT_EXTRA.
            events.add((Event) intent.getSerializableExtra("EVENT_EXTRA"));
        }
    }
}
