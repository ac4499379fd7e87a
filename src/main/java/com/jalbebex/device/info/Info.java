package com.jalbebex.device.info;

/**
 * Info base class: an event, a cached setting or a setting response that a device reports.
 */
public class Info {
}
