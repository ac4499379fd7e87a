/*
 * Walks one app through the library from start to end against ServiceStandIn and an
 * EmulatedHeadset. It turns Bluetooth on, starts the service with one headset, creates the
 * communicator and initializes the headset's device. It then sends a command and a setting
 * request, and listens for an event the headset raises. Each stage waits on its own
 * CountDownLatch, because answers and events arrive on callbacks, and prints what it received. The
 * communicator is destroyed before the service stops.
 */
package com.jalbebex.bladerunner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator;
import com.jalbebex.bladerunner.model.device.BladeRunnerDevice;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.EventListener;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageCallback;
import com.jalbebex.bladerunner.protocol.command.CallAnswerCommand;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.event.SignalStrengthEvent;
import com.jalbebex.bladerunner.protocol.setting.OneIntRequest;
import com.jalbebex.bladerunner.protocol.setting.OneIntResponse;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;
import com.jalbebex.bladerunner.stubs.EmulatedHeadset;
import com.jalbebex.bladerunner.stubs.ServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * An app driving a headset through the library, with the service stand-in behind it.
 * Run it with: mvn -q test -Dtest=BladeRunnerExample
 */
@RunWith(RobolectricTestRunner.class)
public class BladeRunnerExample {

    @Test
    public void driveAHeadset() throws Exception {
        // The host app's part: Bluetooth on, and the service app with a headset of a few capabilities.
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric grants the permission that Bluetooth calls are checked against, as Host does
        // for the tests.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        // Started with the client's own minimum service version, the version the communicator test
        // reports as matching.
        ServiceStandIn service = new ServiceStandIn(app, ClientConfigConstants.sMinSdkServiceVersionNumber).start();
        // The stored ONE_INT bytes are read big-endian, as the communicator test's 0,0,1,0 giving
        // 256 shows, so the setting answer prints value 42.
        EmulatedHeadset headset = service.addHeadset("00:11:22:33:44:55", new EmulatedHeadset()
                .supportCommands(CommandEnum.CALL_ANSWER)
                .storeSetting(SettingEnum.ONE_INT, new byte[]{0, 0, 0, 42})
                .supportEvents(EventEnum.SIGNAL_STRENGTH));

        // The library's calls.
        BladeRunnerCommunicator communicator = BladeRunnerCommunicator.getInstance(app);
        // Must come before execute: once onDestroy has run, the communicator test sees no answers
        // arrive.
        communicator.onCreate();
        // Looked up by the same address the headset was added under, so requests to this device
        // reach that headset.
        BladeRunnerDevice device = BladeRunnerDeviceManager.getInstance()
                .getBladeRunnerDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));

        final CountDownLatch initialized = new CountDownLatch(1);
        // Fills in the device's commands, settings and events; the other three callbacks stay
        // empty because no remote device is attached here.
        communicator.initialize(device, new BladeRunnerCommunicator.InitializationCallback() {
            @Override
            public void onInitializationComplete(BladeRunnerDevice device) {
                System.out.println("Initialized: commands " + device.getSupportedCommands() + ", settings "
                        + device.getSupportedSettings() + ", events " + device.getSupportedEvents());
                initialized.countDown();
            }

            @Override
            public void onRemoteDeviceDiscovered(BladeRunnerDevice device) {
            }

            @Override
            public void onDeviceDisconnected(BladeRunnerDevice device) {
            }

            @Override
            public void onRemoteDeviceDisconnected(BladeRunnerDevice device) {
            }
        });
        // Blocks for up to ten seconds until onInitializationComplete has counted down.
        initialized.await(10, TimeUnit.SECONDS);

        // Two requests follow, and each counts down once whether it succeeds or fails.
        final CountDownLatch answered = new CountDownLatch(2);
        MessageCallback print = new MessageCallback() {
            @Override
            public void onSuccess(IncomingMessage message) {
                // Only a OneIntResponse carries a value; the command's result prints its name and
                // message id alone.
                String value = message instanceof OneIntResponse ? " value " + ((OneIntResponse) message).getValue() : "";
                System.out.println("Answer: " + message.getClass().getSimpleName()
                        + String.format(" id 0x%04X", message.getBladerunnerMessageId()) + value);
                answered.countDown();
            }

            @Override
            public void onFailure(BladerunnerException exception) {
                System.out.println("Failure: " + exception.getClass().getSimpleName());
                answered.countDown();
            }
        };
        communicator.execute(new CallAnswerCommand(), device, print);
        communicator.execute(new OneIntRequest(), device, print);
        answered.await(10, TimeUnit.SECONDS);

        final CountDownLatch heard = new CountDownLatch(1);
        communicator.registerEventListener(new EventListener() {
            @Override
            public void onEventReceived(Event event) {
                System.out.println("Event: " + event.getClass().getSimpleName() + " strength "
                        + ((SignalStrengthEvent) event).getStrength() + " from route " + event.getRoute());
                heard.countDown();
            }
        });
        // Comes from the directly connected headset, so its route is the all-zero local route and
        // toString prints it as [0000000].
        headset.raiseEvent(EventEnum.SIGNAL_STRENGTH, new byte[]{1, -52, 0});
        heard.await(10, TimeUnit.SECONDS);

        // Same teardown order as the communicator test: the library first, then the service.
        communicator.onDestroy();
        service.stop();
    }
}
