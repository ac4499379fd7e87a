/*
 * Control command naming one management action (restart, shutdown or uninstall) and a target
 * package name. Both are plain settable fields with no validation, and its message id is -1, like
 * the ControlCommand base.
 */
package com.jalbebex.bladerunner.protocol.control;

public class BladeRunnerManagementCommand extends ControlCommand {

	private static final long serialVersionUID = 1L;

	public enum ManagementCommandEnum {
		RESTART,
		SHUTDOWN,
		UNINSTALL
	}

	ManagementCommandEnum mCommandEnum;

	public ManagementCommandEnum getCommandEnum() {
		return mCommandEnum;
	}

	public void setCommandEnum(ManagementCommandEnum commandEnum) {
		mCommandEnum = commandEnum;
	}

	private String mTargetPackageName;

	public String getTargetPackageName() {
		return mTargetPackageName;
	}

	public void setTargetPackageName(String targetPackageName) {
		this.mTargetPackageName = targetPackageName;
	}

	@Override
	public int getBladerunnerMessageId() {
		return -1;
	}

}
