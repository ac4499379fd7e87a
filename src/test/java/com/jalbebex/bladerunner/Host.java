/*
 * Prepares each test's host side. start clears the static instances of BladeRunnerCommunicator,
 * BladeRunnerDeviceManager and PubnubHelper by reflection, so the next getInstance call builds a
 * fresh one, then grants the Bluetooth permission and enables the adapter. Answer and Init are
 * callbacks that record what the library reports, so a test can wait on it. await caps every wait
 * at ten seconds.
 */
package com.jalbebex.bladerunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator;
import com.jalbebex.bladerunner.model.device.BladeRunnerDevice;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageCallback;
import com.jalbebex.bladerunner.pubnub.PubnubHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The host app's part in the tests: Bluetooth on, its permission granted, and a fresh start of the
 * library's singletons, which a real process gets once.
 */
public class Host {

    /**
     * The address under which tests add their headset and look up its device.
     */
    public static final String HEADSET = "00:11:22:33:44:55";

    public static Application start() throws Exception {
        // Each name must be the class's own static field, or getDeclaredField throws
        // NoSuchFieldException and the test fails in setup.
        reset(BladeRunnerCommunicator.class, "instance");
        reset(BladeRunnerDeviceManager.class, "sInstance");
        reset(PubnubHelper.class, "_instance");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        return app;
    }

    private static void reset(Class<?> singletonClass, String field) throws Exception {
        Field instance = singletonClass.getDeclaredField(field);
        instance.setAccessible(true);
        // The null target selects the static field; setAccessible above lets a private one be
        // written.
        instance.set(null, null);
    }

    /**
     * Builds the device from the address as BluetoothDeviceHelper does, so both give equal devices
     * for one address.
     */
    public static BluetoothDevice bluetoothDevice(String address) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    public static void await(CountDownLatch latch) throws InterruptedException {
        // A timeout fails the test here rather than letting it read an answer that never came.
        assertTrue("timed out", latch.await(10, TimeUnit.SECONDS));
    }

    /**
     * Records the answer to one request.
     */
    public static class Answer implements MessageCallback {
        /**
         * Counts down once, on success or failure alike.
         */
        public final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because the callback writes these on another thread while the test thread reads
         * them after await.
         */
        public volatile IncomingMessage message;
        public volatile BladerunnerException exception;

        @Override
        public void onSuccess(IncomingMessage message) {
            this.message = message;
            done.countDown();
        }

        @Override
        public void onFailure(BladerunnerException exception) {
            this.exception = exception;
            done.countDown();
        }

        public Answer await() throws InterruptedException {
            Host.await(done);
            // Returned so a test can write answer.await().message.
            return this;
        }
    }

    /**
     * Records what initialization reports.
     */
    public static class Init extends BladeRunnerCommunicator.InitializationCallback {
        /**
         * One queue per callback, so a test can poll each report with a timeout and see repeated
         * reports in order.
         */
        public final LinkedBlockingQueue<BladeRunnerDevice> completed = new LinkedBlockingQueue<BladeRunnerDevice>();
        public final LinkedBlockingQueue<BladeRunnerDevice> discovered = new LinkedBlockingQueue<BladeRunnerDevice>();
        public final LinkedBlockingQueue<BladeRunnerDevice> disconnected = new LinkedBlockingQueue<BladeRunnerDevice>();
        public final LinkedBlockingQueue<BladeRunnerDevice> remoteDisconnected = new LinkedBlockingQueue<BladeRunnerDevice>();

        @Override
        public void onRemoteDeviceDiscovered(BladeRunnerDevice device) {
            discovered.add(device);
        }

        @Override
        public void onInitializationComplete(BladeRunnerDevice device) {
            completed.add(device);
        }

        @Override
        public void onDeviceDisconnected(BladeRunnerDevice device) {
            disconnected.add(device);
        }

        @Override
        public void onRemoteDeviceDisconnected(BladeRunnerDevice device) {
            remoteDisconnected.add(device);
        }
    }
}
