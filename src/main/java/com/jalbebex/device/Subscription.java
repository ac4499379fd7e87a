package com.jalbebex.device;

/**
 * A subscription to a device's info, as InfoListener reports its changes.
 */
public class Subscription {
}
