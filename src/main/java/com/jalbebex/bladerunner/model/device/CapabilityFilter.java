/*
 * Collects the integer ids of the commands, settings and events a device must support to pass the
 * filter, with one set for each kind. The add and remove methods store or drop the enum's id and
 * return this same instance, so calls can be chained. The getters hand out the live sets, and the
 * setters replace them outright.
 */
package com.jalbebex.bladerunner.model.device;

import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;

import java.util.HashSet;
import java.util.Set;

/**
 * Filter which encapsulates other capabilites. Used to filter the list of devices based off
 * of different properties.
 */
public class CapabilityFilter {

    /*All the enum ids that have to be supported by the device in order to pass this filter*/

    Set<Integer> mCommandsSet = new HashSet<Integer>();
    Set<Integer> mSettingsSet = new HashSet<Integer>();
    Set<Integer> mEventSet = new HashSet<Integer>();

    public CapabilityFilter() {
    }

    /**
     * Because the ids are held in a set, adding the same command twice leaves a single entry.
     */
    public CapabilityFilter addCommand(CommandEnum command) {
        this.mCommandsSet.add(command.id);
        return this;
    }

    public CapabilityFilter addSetting(SettingEnum setting) {
        this.mSettingsSet.add(setting.id);
        return this;
    }

    public CapabilityFilter addEvent(EventEnum event) {
        this.mEventSet.add(event.id);
        return this;
    }

    /**
     * Removing an id that was never added leaves the set unchanged.
     */
    public CapabilityFilter removeEvent(EventEnum event) {
        this.mEventSet.remove(event.id);
        return this;
    }

    public CapabilityFilter removeCommand(CommandEnum command) {
        this.mCommandsSet.remove(command.id);
        return this;
    }

    public CapabilityFilter removeSetting(SettingEnum setting) {
        this.mSettingsSet.remove(setting.id);
        return this;
    }

    /**
     * Returns the set itself, so changes made by the caller alter this filter.
     */
    public Set<Integer> getCommandsSet() {
        return mCommandsSet;
    }

    public Set<Integer> getSettingsSet() {
        return mSettingsSet;
    }

    public Set<Integer> getEventSet() {
        return mEventSet;
    }

    /**
     * Later add and remove calls act on the set passed in here, and a null argument makes those
     * calls throw NullPointerException.
     */
    public void setCommandsSet(Set<Integer> mCommandsSet) {
        this.mCommandsSet = mCommandsSet;
    }

    public void setSettingsSet(Set<Integer> mSettingsSet) {
        this.mSettingsSet = mSettingsSet;
    }

    public void setEventSet(Set<Integer> mEventSet) {
        this.mEventSet = mEventSet;
    }
}
