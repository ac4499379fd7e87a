/*
 * Holds a response's version number and package name as mutable fields, read and written only
 * through plain getters and setters.
 */
package com.jalbebex.bladerunner.protocol.control;

public class BladeRunnerServiceInfoResponse extends ControlResponse {
    public static final long serialVersionUID = 1L;

    private int mBladeRunnerVersion;
    private String mPackageName;

    public int getBladeRunnerVersion() {
        return mBladeRunnerVersion;
    }

    public void setBladeRunnerVersion(int bladeRunnerVersion) {
        mBladeRunnerVersion = bladeRunnerVersion;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    /**
     * Reads nothing from the message bytes, so both fields keep whatever the setters gave them,
     * defaulting to 0 and null.
     */
    @Override
    public void parse(byte[] message) {

    }
}
