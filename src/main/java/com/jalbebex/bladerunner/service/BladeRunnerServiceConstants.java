package com.jalbebex.bladerunner.service;

/**
 * Holder class which handles the fixed parameters used for the communication
 * between the control provider interface and the library.
 * 
 */

public class BladeRunnerServiceConstants {
	
	/**
	 * Utility constants for the communication
	 * with the control service provider
	 */
	public static final class Extras {
		
		/**
		 * These keys name the payload fields carried alongside the matching ServiceCommands
		 * action; sender and receiver must use the same strings.
		 */
		public static final String COMMAND_EXTRA = "COMMAND_EXTRA";
		public static final String RESPONSE_EXTRA = "RESPONSE_EXTRA";
		public static final String EVENT_EXTRA = "EVENT_EXTRA";
		public static final String EXCEPTION_EXTRA = "EXCEPTION_EXTRA";
		public static final String GLOBAL_EXCEPTION_EXTRA = "GLOBAL_EXCEPTION_EXTRA";
		public static final String CONTROL_EXTRA = "CONTROL_EXTRA";
		public static final String BLUETOOTH_DEVICE_EXTRA = "BLUETOOTH_DEVICE_EXTRA";
		public static final String PACKAGE_NAME_EXTRA = "PACKAGE_NAME_EXTRA";
		public static final String VERSION_EXTRA = "VERSION_EXTRA";
		public static final String CURRENT_MASTER_EXTRA = "CURRENT_MASTER_EXTRA";
	}
	
	/**
	 * Holder class to identify the fixed commands in the communication
	 * with the control service.
	 *
	 */
	public static final class ServiceCommands {
		
		
		/**
		 * Action strings carry the library prefix so they cannot clash with other applications'
		 * actions.
		 */
		public static final String COMMAND = "com.jalbebex.bladerunner.COMMAND";
		public static final String RESPONSE = "com.jalbebex.bladerunner.RESPONSE";
		public static final String EVENT = "com.jalbebex.bladerunner.EVENT";
		public static final String EXCEPTION = "com.jalbebex.bladerunner.EXCEPTION";
		public static final String GLOBAL_EXCEPTION = "com.jalbebex.bladerunner.GLOBAL_EXCEPTION";
		public static final String CONTROL = "com.jalbebex.bladerunner.CONTROL";
	}
	
	public static final class InternalId {
		/**
		 * Both ids are negative, so neither can collide with a real internal id counted up from
		 * zero; any check for "not set" must compare against -1 exactly.
		 */
		public static final int INTERNAL_ID_NOT_SET = -1; //used when a command or response is not linked to any internal ID
		/**
		 * Marks events, which answer no command, so they are kept apart from the not-set value and
		 * from command/response ids.
		 */
		public static final int EVENT_ID = -2;
	}
	
	/**
	 * Holder class for internal BladeRunner Library actions.
	 * Those actions are used to communicate internally between
	 * the Blade Runner library components.
	 *
	 */
	public static final class Actions {
	}
	
	public static class Resolver {
		public static final String START_RESOLVING = "com.jalbebex.bladerunner.resolver.START_RESOLVING";
		public static final String VERSION_OFFER = "com.jalbebex.bladerunner.resolver.VERSION_OFFER";
		public static final String RESOLVING_RESULT = "com.jalbebex.bladerunner.resolver.RESOLVING_RESULT";
		public static final String RELEASE_BLADERUNNER = "com.jalbebex.bladerunner.resolver.RELEASE_BLADERUNNER";
		/**
		 * Passed as a package name to mean the current owner stays the same, so it must never
		 * equal a real package name.
		 */
		public static final String NO_CHANGE_PACKAGE_NAME = "NO_CHANGE";
	}

}
