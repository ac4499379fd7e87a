package com.jalbebex.bladerunner.pubnub;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences helper -- tracks settings.
 *
 */
public class Preferences {

    public static final String PLT_TEST_RUNNER = "com.jalbebex.plttestrunner";
    public static final String DEVICE_UNIQUE_ID = "com.jalbebex.appcore.plttestrunner.id";
    public static final String UNIQUE_CHANNEL_ID = "com.jalbebex.appcore.plttestrunner.channel_id";
    public static final String PREF_CHANNEL = "com.jalbebex.appcore.util.channel";
    public static final String PREF_PUBLISH_CHANNEL = "publish_channel";
    public static final String PREF_SUBSCRIBE_CHANNEL = "subscribe_channel";
    public static final String PREF_DEVICE_CONNECTED = "com.jalbebex.appcore.util.connected";
    public static final String PREF_DON_ENABLED = "com.jalbebex.appcore.util.enabled.don";

    /**
     * Fetch the persisted unique channel id or create a new one.
     * @param context Context required to access shared preferences.
     * @return The unique channel id.
     */
    public static String getUniqueChannelId(final Context context) {
        // The file name here is the literal string "PLT_TEST_RUNNER", not the value of the
        // PLT_TEST_RUNNER constant; every accessor in this class uses the same literal, so
        // changing one without the others would split the settings across two files.
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        String uniqueId = pref.getString(UNIQUE_CHANNEL_ID, "n/a");
        // "n/a" is the sentinel for an unset value, so a caller that stores "n/a" through
        // setUniqueChannelId will get a fresh random id on the next read instead of its own value.
        if ("n/a".equals(uniqueId)) {
            uniqueId = PubnubHelper.createRandomChannelId();
            // Persisting right away keeps the id stable, so later calls and the channel getters
            // derive from the same value.
            setUniqueChannelId(context, uniqueId);
        }
        return (uniqueId);
    }

    /**
     * Persist the unique channel id.
     * @param context Context required to access shared preferences.
     * @param uniqueChannelId Unique channel id to persist on the device store.
     */
    public static void setUniqueChannelId(final Context context, final String uniqueChannelId) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        // commit() writes synchronously and blocks the calling thread until the write finishes;
        // its success result is ignored.
        pref.edit().putString(UNIQUE_CHANNEL_ID, uniqueChannelId).commit();
    }

    /**
     * Fetch the persisted unique sender id or create a new one.
     * @param context Context required to access shared preferences.
     * @return The unique device id.
     */
    public static String getUniqueId(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        String uniqueId = pref.getString(DEVICE_UNIQUE_ID, "n/a");
        if ("n/a".equals(uniqueId)) {
            // The instance is fetched before creating the id although its return value is unused;
            // removing this call changes when the helper is first created.
            PubnubHelper.getInstance();
            uniqueId = PubnubHelper.createRandomUniqueId();
            setUniqueId(context, uniqueId);
        }
        return (uniqueId);
    }

    /**
     * Persist the unique sender id.
     * @param context Context required to access shared preferences.
     * @param uniqueId Unique id to persist to the device store.
     */
    public static void setUniqueId(final Context context, final String uniqueId) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        pref.edit().putString(DEVICE_UNIQUE_ID, uniqueId).commit();
    }

    /**
     * Fetch the persisted channel id or create a new one.
     * @param context Context required to access shared preferences.
     * @return The unique channel id.
     */
    public static String getChannel(final Context context, final PubnubHelper.ChannelType channelType) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        String channels = pref.getString(PREF_CHANNEL, "n/a");
        // The stored value is shared by all channel types: whichever type is requested first
        // decides what is saved, and later calls return that value even when they pass a different
        // channelType.
        if ("n/a".equals(channels)) {
                // Reading the unique channel id may itself create and store one, so the first call
                // here can write two preference keys.
                channels = PubnubHelper.createChannel(getUniqueChannelId(context), channelType);
            setChannel(context, channels);
        }
        return (channels);
    }

    /**
     * Fetch the persisted publish channel id or create a new one.
     * @param context Context required to access shared preferences.
     * @return The unique channel id for publishing.
     */
    public static String getPublishChannel(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        // This key is separate from PREF_CHANNEL, so publish and subscribe channels are stored
        // independently of getChannel's value, though all derive from the same unique channel id.
        String publish = pref.getString(PREF_PUBLISH_CHANNEL, "n/a");
        if ("n/a".equals(publish)) {
            publish = PubnubHelper.createChannel(getUniqueChannelId(context), PubnubHelper.ChannelType.PUBLISH);
            setPublishChannel(context, publish);
        }
        return (publish);
    }

    /**
     * Fetch the persisted subscribe channel id or create a new one.
     * @param context Context required to access shared preferences.
     * @return The unique channel id for subscribing.
     */
    public static String getSubscribeChannel(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        String subscribe = pref.getString(PREF_SUBSCRIBE_CHANNEL, "n/a");
        if ("n/a".equals(subscribe)) {
            // The channel is derived from the same unique channel id as the publish channel and
            // differs only by the channel type passed in.
            subscribe = PubnubHelper.createChannel(getUniqueChannelId(context), PubnubHelper.ChannelType.SUBSCRIBE);
            setSubscribeChannel(context, subscribe);
        }
        return (subscribe);
    }

    /**
     * Persist the channel id.
     * @param context Context required to access shared preferences.
     * @param channelId Channel id to persist to the device store.
     */
    public static void setChannel(final Context context, final String channelId) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        pref.edit().putString(PREF_CHANNEL, channelId).commit();
    }

    /**
     * Persist the subscribe channel id.
     * @param context Context required to access shared preferences.
     * @param channelId Channel id to persist to the device store.
     */
    public static void setSubscribeChannel(final Context context, final String channelId) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        pref.edit().putString(PREF_SUBSCRIBE_CHANNEL, channelId).commit();
    }

    /**
     * Persist the publish channel id.
     * @param context Context required to access shared preferences.
     * @param channelId Channel id to persist to the device store.
     */
    public static void setPublishChannel(final Context context, final String channelId) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        pref.edit().putString(PREF_PUBLISH_CHANNEL, channelId).commit();
    }

    /**
     * Return whether DOn is enabled.
     * @param context Context required to access shared preferences.
     */
    public static boolean getIsDOnEnabled(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        // The value defaults to false when it has never been stored.
        final boolean enabled = pref.getBoolean(PREF_DON_ENABLED, false);
        return (enabled);
    }

    /**
     * Persist whether DOn is enabled.
     * @param context Context required to access shared preferences.
     * @param isEnabled True, if DOn is enabled.
     *
     */
    public static void setIsDOnEnabled(final Context context, final boolean isEnabled) {
        final SharedPreferences pref = context.getSharedPreferences("PLT_TEST_RUNNER", Context.MODE_PRIVATE);
        pref.edit().putBoolean(PREF_DON_ENABLED, isEnabled).commit();
    }
}
