package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.control.ControlCommand;

/**
 * This is the control command to register for custom button events.<br>
 *   
 */
public class RegisterForCustomButtonEventControlCommand extends ControlCommand {

}
